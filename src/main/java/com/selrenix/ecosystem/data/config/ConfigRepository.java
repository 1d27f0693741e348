package com.selrenix.ecosystem.data.config;

import com.selrenix.ecosystem.Kin;
import com.selrenix.ecosystem.common.exception.ClientException;

/**
 * The wallet's set-up state, as its screens need it: whether the user's account exists (it is made
 * by the first login).
 */
public class ConfigRepository {
    private static ConfigRepository instance;

    public static synchronized ConfigRepository getInstance() {
        if (instance == null) {
            instance = new ConfigRepository();
        }
        return instance;
    }

    public boolean isAccountReady() {
        try {
            return Kin.getPublicAddress() != null;
        } catch (ClientException e) {
            return false;
        }
    }
}
