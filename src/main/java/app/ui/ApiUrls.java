/*
 * Endpoint addresses; openVpnApiUrl is the GET target that AppConfigFetcher sends for the file
 * list.
 */
package app.ui;

public class ApiUrls {
    public static String singleApiUrl="https://api.example/vpn/api/singleapi";
    public static String openVpnApiUrl="https://api.example/vpn/api/openvpn";
    public static String policyUrl="https://api.example/vpn/policy.html";
}
