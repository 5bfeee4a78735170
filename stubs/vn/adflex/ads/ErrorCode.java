// Stand-in for the Adflex SDK's load error.
package vn.adflex.ads;

public class ErrorCode {
}
