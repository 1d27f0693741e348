/*
 * Response body from the event collector, filled in by Gson. Only the number of reported errors is
 * read.
 */
package com.elrorel.kik.analytics.dispatcher;

public class ReportResponse {
    private ResponseError[] errors;
    ReportResponse(){}
    public int getNumOfErrors(){
        // A response without an errors array counts as zero errors.
        if (this.errors != null){
            return errors.length;
        }
        return 0;
    }

    static final class ResponseError {
        private String message;

        @Override
        public final String toString() {
            return this.message;
        }
    }
}
