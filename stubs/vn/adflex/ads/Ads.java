// Stand-in for the Adflex SDK's ad type, which its interstitial is.
package vn.adflex.ads;

public interface Ads {
}
