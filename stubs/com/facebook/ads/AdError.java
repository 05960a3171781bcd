package com.facebook.ads;

/** Stand-in for the Facebook ads library's load error. */
public class AdError
{
}
