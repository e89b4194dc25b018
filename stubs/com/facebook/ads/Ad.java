// Stand-in for the Facebook Audience Network ad type: ad services can't be had here.
package com.facebook.ads;

public interface Ad {
}
