/*
 * Typed Glide request builder whose option methods change this request and return it, so a load
 * can be written as a single chain. Disk cache, memory cache, transform and placeholder settings
 * are applied to the request options held on this builder. The transition, listener and thumbnail
 * overrides delegate to RequestBuilder and only narrow the return type to GlideRequest.
 */
package com.fenterex.modules;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;

/**
 * A {@link RequestBuilder} whose request options can be set on it directly, each call returning the same request
 * so that a load reads as one chain.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

  /**
   * Package-private, so requests are created within this package and not by callers.
   */
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    // The option call's result is assigned back to requestOptions so that it stays in effect on
    // this request.
    this.requestOptions = getMutableOptions().diskCacheStrategy(strategy);
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
    this.requestOptions = getMutableOptions().skipMemoryCache(skip);
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> dontTransform() {
    this.requestOptions = getMutableOptions().dontTransform();
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
    // Takes a drawable resource id, shown while the load is still in progress.
    this.requestOptions = getMutableOptions().placeholder(resourceId);
    return this;
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
    // The cast keeps the chain typed as GlideRequest, so the option methods above stay callable
    // after this call.
    return (GlideRequest<TranscodeType>) super.transition(options);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
    return (GlideRequest<TranscodeType>) super.listener(listener);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
    // The thumbnail request is typed with the same TranscodeType as the main request.
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
  }
}
