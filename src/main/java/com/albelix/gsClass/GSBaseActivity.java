package com.albelix.gsClass;

import android.content.Intent;
import android.os.Bundle;

import com.albelix.modal.AppUser;
import com.albelix.module.Module;
import com.albelix.utils.BaseActivity;

/*
 * base of the GS (Gladstone) booking screens: whether the member is logged in to the module's GS
 * booking system, and the hook run after a GS login
 */
public class GSBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // a GS login is stored as the AppUser of the module's identity provider
    public boolean hasGSCredential() {
        Module module = getModule();
        if (module == null || module.getProviderIdAsString() == null) {
            return false;
        }
        return AppUser.getUserByProviderId(module.getProviderIdAsString()) != null;
    }

    // called after the member logged in to GS: the login menu goes, the screen carries on with the member
    protected void userDidAuthorised() {
        invalidateOptionsMenu();
    }
}
