/*
 * Lets a source add its fields to a shared MobileCommonData builder.
 */
package com.fenterex.metrics.service;

import com.fenterex.metrics.common.MobileCommonData;

public interface CommonDataProvidable
{
    void populateData(MobileCommonData.Builder builder);
}
