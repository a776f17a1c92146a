// Stand-in for the OpenVPN client library's VPN profile, which needs a tunnel device: the fields
// the app sets, and the server that the stand-in parser read from the config.
package d.a.a;

import java.util.HashSet;
import java.util.UUID;

public class h_2 {
    public UUID g0 = UUID.randomUUID();
    /** The profile's name. */
    public String d_4;
    /** Packages whose traffic stays outside the VPN. */
    public HashSet<String> V = new HashSet<>();
    public boolean W;
    public String x;
    public String y;
    /** The config's first "remote" server, or null when it has none. */
    public String remoteHost;
    public int remotePort;
}
