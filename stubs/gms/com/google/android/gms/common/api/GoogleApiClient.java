/*
 * Plain stand-in for the Google Play services class
 * com.google.android.gms.common.api.GoogleApiClient, written for this project.
 * No network and no Google services are used here.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects when the device is online and fails with NETWORK_ERROR otherwise. Callbacks are
 * posted to the main looper.
 */
public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {

        private final Context mContext;
        private final List<ConnectionCallbacks> mCallbacks = new ArrayList<ConnectionCallbacks>();
        private final List<OnConnectionFailedListener> mFailedListeners =
                new ArrayList<OnConnectionFailedListener>();

        public Builder(Context context) {
            mContext = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            mCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            mFailedListeners.add(listener);
            return this;
        }

        // APIs and scopes change nothing here, so they are accepted and not kept.
        public Builder addApi(Api api) {
            return this;
        }

        public Builder addScope(Scope scope) {
            return this;
        }

        /**
         * Builds even when no API was added, where the real builder throws IllegalStateException.
         */
        public GoogleApiClient build() {
            return new GoogleApiClient(mContext, mCallbacks, mFailedListeners);
        }
    }

    private final Context mContext;
    private final List<ConnectionCallbacks> mCallbacks;
    private final List<OnConnectionFailedListener> mFailedListeners;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mConnected;

    private GoogleApiClient(Context context, List<ConnectionCallbacks> callbacks,
            List<OnConnectionFailedListener> failedListeners) {
        mContext = context;
        mCallbacks = new ArrayList<ConnectionCallbacks>(callbacks);
        mFailedListeners = new ArrayList<OnConnectionFailedListener>(failedListeners);
    }

    public void connect() {
        if (isOnline()) {
            // isConnected turns true here, before any onConnected callback has run, while the real
            // client reports connected only once the connection has completed.
            mConnected = true;
            for (final ConnectionCallbacks callbacks : mCallbacks) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callbacks.onConnected(null);
                    }
                });
            }
        } else {
            final ConnectionResult result = new ConnectionResult(ConnectionResult.NETWORK_ERROR);
            for (final OnConnectionFailedListener listener : mFailedListeners) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onConnectionFailed(result);
                    }
                });
            }
        }
    }

    public void disconnect() {
        mConnected = false;
    }

    public boolean isConnected() {
        return mConnected;
    }

    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
