package io.fabric.sdk.android;

/** Stand-in for the crash-reporting SDK's kit type: something the SDK starts. */
public abstract class Kit {
}
