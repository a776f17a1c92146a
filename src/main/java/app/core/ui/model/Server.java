package app.core.ui.model;

/**
 * One VPN server from the "free" list. fileId is the server's JSON "file": the index of its
 * config in the ovpn file list.
 */
public class Server {
    public String id, fileId, city, country, image, ip, active, signal;
    public boolean inactive, hasMultiple;
}
