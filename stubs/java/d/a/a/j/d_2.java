// Stand-in for the OpenVPN client library's connection level, which needs a tunnel device: the
// levels the stand-in service reports.
package d.a.a.j;

public enum d_2 {
    LEVEL_CONNECTED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_NOTCONNECTED
}
