package app.core.ui.model;

/**
 * One entry of the "ovpn_file" list: file is the encrypted .ovpn text, Base64 of IV and cipher.
 */
public class ServerConfig {
    public String id, file;
}
