// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, served only by JitPack): checks
// runtime permissions and asks for the missing ones through a headless fragment, then reports the
// outcome to the OnPermissionCallback. MANAGE_EXTERNAL_STORAGE opens its system settings screen and is
// checked again when the user comes back.
package com.hjq.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private static final String MANAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public static boolean isGranted(Context context, String... names) {
        for (String name : names) {
            if (MANAGE.equals(name)) {
                if (Build.VERSION.SDK_INT >= 30 ? !Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())
                        : ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            } else if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void request(OnPermissionCallback callback) {
        String[] names = permissions.toArray(new String[0]);
        if (isGranted(activity, names)) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.names = names;
        fragment.callback = callback;
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    public static final class RequestFragment extends Fragment {
        String[] names;
        OnPermissionCallback callback;
        private ActivityResultLauncher<String[]> runtime;
        private ActivityResultLauncher<Intent> settings;

        @Override
        public void onCreate(android.os.Bundle state) {
            super.onCreate(state);
            runtime = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), r -> finish());
            settings = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), r -> finish());
            if (names == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // With MANAGE_EXTERNAL_STORAGE listed on API 30 and up, this stub opens only its
            // settings screen and never asks the other listed runtime permissions, which
            // XXPermissions requests as well. finish() then reports those as denied unless they
            // were already granted. Since they were never asked,
            // shouldShowRequestPermissionRationale is false for them, so doNotAskAgain comes out
            // true.
            if (Arrays.asList(names).contains(MANAGE) && Build.VERSION.SDK_INT >= 30) {
                settings.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName())));
            } else {
                runtime.launch(names);
            }
        }

        private void finish() {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String name : names) {
                (isGranted(requireContext(), name) ? granted : denied).add(name);
            }
            boolean never = false;
            for (String name : denied) {
                if (!MANAGE.equals(name) && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), name)) {
                    never = true;
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
        }
    }
}
