/*
 * Lets Glide's request-manager lookup return the app's GlideRequests subclass, so callers get its
 * typed request methods.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.fenterex.modules.GlideRequests;

/**
 * Makes Glide's request managers the app's {@link GlideRequests}.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  @NonNull
  public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    // Each build passes Glide's arguments straight to the GlideRequests constructor.
    return new GlideRequests(glide, lifecycle, treeNode, context);
  }
}
