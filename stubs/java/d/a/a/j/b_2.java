// Stand-in for the OpenVPN client library's config parser, which needs a tunnel device: it reads
// only the "remote host [port]" line that the stand-in service connects to.
package d.a.a.j;

import java.io.BufferedReader;
import java.io.IOException;

import d.a.a.h_2;

public class b_2 {
    private String remoteHost;
    private int remotePort;

    /**
     * Reads the .ovpn text to its end. The first "remote" line gives the server; its port defaults
     * to OpenVPN's 1194. A "remote" line without a host is an error.
     */
    public void h(BufferedReader reader) throws IOException {
        String line;
        while ((line = reader.readLine()) != null) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("remote") && remoteHost == null) {
                if (words.length < 2) {
                    throw new IOException("remote without a host: " + line);
                }
                remotePort = words.length > 2 ? Integer.parseInt(words[2]) : 1194;
                remoteHost = words[1];
            }
        }
    }

    /**
     * Returns a new profile, with a fresh UUID, for what was parsed.
     */
    public h_2 c() {
        h_2 profile = new h_2();
        profile.remoteHost = remoteHost;
        profile.remotePort = remotePort;
        return profile;
    }
}
