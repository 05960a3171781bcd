/*
 * Application subclass that stores itself in the static instance field on creation and prepares an
 * Intent aimed at DownloadManager. MainActivity reads navigationCallback through that instance
 * when handling back navigation.
 */
package meldadex.snaptubevideos.downloader;

import android.app.Application;
import android.content.Intent;

import meldadex.snaptubevideos.downloader.download_feature.DownloadManager;

public class VDApp extends Application 
{
    public static VDApp instance;
    public MainActivity.NavigationCallback navigationCallback;
    public Intent downloadIntent;

    @Override
    public void onCreate()
    {
        super.onCreate();
        VDApp.instance = this;
        downloadIntent = new Intent(this.getApplicationContext(), DownloadManager.class);
    }
}
