package com.fenterex.modules;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.bumptech.glide.Glide;

/**
 * The app's entry to Glide: {@link Glide#with} as {@link GlideRequests}, which the app's Glide module
 * (GeneratedAppGlideModuleImpl over {@link KikGlideModule}) makes Glide hand out.
 */
public final class GlideApp {

  private GlideApp() {
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }

  @NonNull
  public static GlideRequests with(@NonNull View view) {
    return (GlideRequests) Glide.with(view);
  }
}
