// Stand-in for the Adflex SDK's ad request. Ad services are not rebuilt; nothing is sent.
package vn.adflex.ads;

public class AdsRequest {
}
