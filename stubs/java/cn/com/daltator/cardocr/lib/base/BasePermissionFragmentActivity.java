// Stand-in for the daltator card-OCR library (cn.com.daltator.cardocr.lib), not served by a registry: only the members this app calls.
package cn.com.daltator.cardocr.lib.base;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the missing permissions of getRequiredPermissions, then starts the preview; a refusal
 * closes the screen.
 */
public abstract class BasePermissionFragmentActivity extends FragmentActivity {
    private static final int REQUEST_PERMISSIONS = 0x5c;

    protected abstract String[] getRequiredPermissions();

    protected abstract void configureAndStartPreview();

    protected void checkPermissionsAndStart() {
        List<String> missing = new ArrayList<>();
        for (String permission : getRequiredPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            configureAndStartPreview();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) return;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                finish();
                return;
            }
        }
        configureAndStartPreview();
    }
}
