package com.facebook.ads;

/** Stand-in for the Facebook ads library's ad. */
public interface Ad
{
}
