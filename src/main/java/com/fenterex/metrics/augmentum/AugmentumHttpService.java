package com.fenterex.metrics.augmentum;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uploads metrics batches to the collector with an HTTP POST of the batch's bytes. The collector's address is
 * the setting UPLOAD_URL_PROPERTY (a system property), which points at this machine unless set otherwise.
 * Answers: 2xx uploaded; 503 or 429 unavailable for Retry-After seconds; other 4xx rejected for good; 408,
 * other 5xx and connection errors are temporary; anything else is unknown.
 */
public class AugmentumHttpService implements AugmentumNetworkService
{
  public static final String UPLOAD_URL_PROPERTY = "augmentum.upload.url";
  private static final String DEFAULT_UPLOAD_URL = "http://localhost:8090/augmentum/v1/batch";
  private static final long DEFAULT_SERVICE_DELAY_MS = 60 * 1000;
  private static final int TIMEOUT_MS = 30 * 1000;

  private volatile String uploadUrl;

  /**
   * Sends to url instead of the configured collector; null returns to the setting.
   */
  public void setUploadUrl(String url)
  {
    this.uploadUrl = url;
  }

  @Override
  public void uploadMetrics(InputStream stream) throws AugmentumUnknownException, AugmentumPermanentException,
      AugmentumServiceFailureException, AugmentumTemporaryFailureException
  {
    HttpURLConnection connection = null;
    int code;
    String retryAfter;
    try {
      connection = (HttpURLConnection) new URL(uploadUrl != null ? uploadUrl : System.getProperty(UPLOAD_URL_PROPERTY, DEFAULT_UPLOAD_URL)).openConnection();
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setConnectTimeout(TIMEOUT_MS);
      connection.setReadTimeout(TIMEOUT_MS);
      connection.setRequestProperty("Content-Type", "application/octet-stream");
      try (OutputStream out = connection.getOutputStream()) {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = stream.read(buffer)) != -1) {
          out.write(buffer, 0, read);
        }
      }
      code = connection.getResponseCode();
      retryAfter = connection.getHeaderField("Retry-After");
    } catch (IOException e) {
      throw new AugmentumTemporaryFailureException("Upload failed", e);
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }

    if (code >= 200 && code < 300) {
      return;
    }
    if (code == 503 || code == 429) {
      throw new AugmentumServiceFailureException("Collector unavailable: " + code, retryDelay(retryAfter));
    }
    if (code == 408 || (code >= 500 && code < 600)) {
      throw new AugmentumTemporaryFailureException("Collector error: " + code, null);
    }
    if (code >= 400 && code < 500) {
      throw new AugmentumPermanentException("Batch rejected: " + code);
    }
    throw new AugmentumUnknownException("Unexpected answer: " + code, null);
  }

  private static long retryDelay(String retryAfter)
  {
    if (retryAfter != null) {
      try {
        return Long.parseLong(retryAfter.trim()) * 1000;
      } catch (NumberFormatException e) {
        // A date form is not read; the default delay applies.
      }
    }
    return DEFAULT_SERVICE_DELAY_MS;
  }
}
