/*
 * Lists a fixed set of video sites in a RecyclerView and opens the chosen one through the
 * activity. The constructor fills sites in display order, and onBindViewHolder shows each entry's
 * icon and name. Each SiteViewHolder's click handler reveals home_content, sets
 * activity.homeContentVisible, loads the site URL in activity.homeFragment and copies that URL
 * into the search bar.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import snaaptube.hddownloader.freevideodownloader.vidmate.R;

import meldadex.snaptubevideos.downloader.MainActivity;

public class VideoSitesAdapter extends RecyclerView.Adapter<VideoSitesAdapter.SiteViewHolder> {

    /**
     * The order here is the display order, and getItemCount reports its size, which is ten after
     * construction.
     */
    public List<SiteItem> sites = new ArrayList<SiteItem>();
    public MainActivity activity;

    public VideoSitesAdapter(MainActivity activity) {
        this.activity = activity;
        sites.add(new SiteItem(R.drawable.facebook, R.color.white, "Facebook", "https://m.facebook.com"));
        sites.add(new SiteItem(R.drawable.dailymoation, R.color.white, "Dailymotion", "https://www.dailymotion.com"));
        sites.add(new SiteItem(R.drawable.twitter, R.color.white, "Twitter", "https://mobile.twitter.com"));
        sites.add(new SiteItem(R.drawable.instagram, R.color.white, "Instagram", "https://www.instagram.com"));
        sites.add(new SiteItem(R.drawable.imdb, R.color.white, "IMDB", "https://mobile.imdb.com"));
        sites.add(new SiteItem(R.drawable.vk, R.color.white, "VK", "https://www.vk.com"));
        sites.add(new SiteItem(R.drawable.pintrest, R.color.white, "Pinterest", "https://www.pinterest.com"));
        sites.add(new SiteItem(R.drawable.vimeo, R.color.white, "Vimeo", "https://vimeo.com"));
        sites.add(new SiteItem(R.drawable.tumblr, R.color.white, "Tumblr", "https://www.tumblr.com"));
        // The last row, More, is handled like the others and simply opens the google.com URL.
        sites.add(new SiteItem(R.drawable.more, R.color.white, "More", "https://www.google.com"));

    }

    @Override
    public SiteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_sites_item, parent, false);
        return new SiteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SiteViewHolder holder, int position) {
        final SiteItem site = sites.get(position);
        // The icon is resolved through the activity's resources on every bind.
        holder.icon.setImageDrawable(activity.getResources().getDrawable(site.iconRes));
        holder.title.setText(site.name);
    }

    @Override
    public int getItemCount() {
        return sites.size();
    }

    public class SiteItem {

        public int iconRes;
        public String name;
        public String url;

        public SiteItem(int iconRes, int colorRes, String name, String url) {
            this.iconRes = iconRes;
            this.name = name;
            this.url = url;
        }
    }

    public class SiteViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;

        public SiteViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.ivVideoSiteIcon);
            this.title = itemView.findViewById(R.id.ivVideoSiteName);
            // The listener is set once per holder, and getAdapterPosition is read at click time,
            // so a recycled holder acts on the row it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.findViewById(R.id.home_content).setVisibility(View.VISIBLE);
                    activity.homeContentVisible = true;
                    activity.homeFragment.loadUrl(sites.get(getAdapterPosition()).url);
                    EditText editText = activity.findViewById(R.id.et_search_bar);
                    // The search bar receives the same URL string that was passed to loadUrl.
                    editText.setText(sites.get(getAdapterPosition()).url);
                }
            });

        }
    }

}
