package com.fenterex.metrics.service;

import com.fenterex.metrics.common.MobileCommonData;
import com.fenterex.metrics.events.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * This is what receives events and applies any necesssary transformations
 * before propagating them to any sink(s)
 */
public class MetricsService
{
    private final List<EventTransform<?>> eventTransforms = new ArrayList<>();
    private final List<EventSink> eventSinks = new ArrayList<>();
    private final List<CommonDataProvidable> commonDataProviders = new ArrayList<>();

    public <T extends Event> void addEventTransform(EventTransform<T> eventTransform) {
        eventTransforms.add(eventTransform);
    }

    public void addCommonDataProvider(CommonDataProvidable commonDataProvidable) {
        commonDataProviders.add(commonDataProvidable);
    }

    public void addEventSink(EventSink eventSink) {
        eventSinks.add(eventSink);
    }

    /**
     * Transforms run in the order added, then every provider fills one builder, then every sink
     * gets the same event and data. With nothing registered, the event passes unchanged.
     */
    public void track(Event event) {
        // apply all of the event transforms in the order that they were added
        for (EventTransform transform : eventTransforms) {
            event = transform.apply(event);
        }

        // A fresh builder is made for each call, so provider data never carries over between
        // events.
        MobileCommonData.Builder commonDataBuilder = MobileCommonData.builder();
        for (CommonDataProvidable commonDataProvidable : commonDataProviders) {
            commonDataProvidable.populateData(commonDataBuilder);
        }
        final MobileCommonData commonData = commonDataBuilder.build();

        for (EventSink eventSink : eventSinks) {
            eventSink.track(event, commonData);
        }
    }
}
