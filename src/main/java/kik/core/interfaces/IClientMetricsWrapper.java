package kik.core.interfaces;

import com.fenterex.clientmetrics.Tracker;

import java.util.Map;

import kik.core.xdata.IXDataManager;

/**
 * The anonymous id can be loaded locally or from XData; setup supplies the IXDataManager used for
 * the XData path.
 */
public interface IClientMetricsWrapper {
    /* 
     * Loads the Anonymous Id
     */
    void loadAnonymousId();


    /*
     * Return Anonymous Tracker
     */
    Tracker getTracker();
    
    
    /*
     * Returns string representation of a map
     */
    String getJsonString(Map<String, Map<String,String>> metricValuesMap);    

    /*
     * Loads the Anonymous Id from XData
     */
    void loadAnonymousIdFromXData();

    /*
    * Setup for Metrics
    */
    void setup(IXDataManager xDataManager);

    /*
     * Saves the Anonymous Id
     */
    void saveAnonymousId();

    void teardown();
}
