// Stand-in for the OpenVPN client library's launch screen, which needs a tunnel device: it starts
// the stand-in service with the profile the intent names, then closes.
package de.blinkt.openvpn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import d.a.a.j.s;
import de.blinkt.openvpn.core.OpenVPNService;

public class LaunchVPN extends Activity {
    /**
     * An unknown UUID starts nothing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String uuid = getIntent().getStringExtra("de.blinkt.openvpn.shortcutProfileUUID");
        if (uuid != null && s.e(this).a.containsKey(uuid)) {
            Intent intent = new Intent(this, OpenVPNService.class);
            intent.putExtra(OpenVPNService.PROFILE_UUID, uuid);
            startService(intent);
        }
        finish();
    }
}
