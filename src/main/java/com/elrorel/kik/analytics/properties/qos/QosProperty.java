/*
 * Collects quality-of-service readings for a media call and turns them into one JSON object under
 * the "qos" property. Callers fill a Values instance by passing PropertyElements keys and float
 * readings to Values.setValue, which routes each reading to its own field. Callers also call
 * addTrafficStat from time to time, which samples the app's network byte counters from Android
 * TrafficStats. The filled Values is handed to QosProperty.setValue; isValid then turns true and
 * getValue copies each field into a JsonObject. Values keeps its readings and traffic baselines
 * between calls, and clear resets the slot array and the baselines.
 */
package com.elrorel.kik.analytics.properties.qos;

import android.annotation.SuppressLint;
import android.net.TrafficStats;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.elrorel.kik.analytics.properties.Property;
import com.elrorel.kik.logs.Logging;
import com.elrorel.kik.logs.VideoLogger;

/**
 * A Property whose payload is a whole Values snapshot. It stores a reference rather than a copy,
 * so readings set on that Values after it is attached still show up in the next getValue.
 */
public class QosProperty extends Property {

    /**
     * One logger is shared by all instances, and the lint suppression only silences the
     * static-field-leak warning for this field.
     */
    @SuppressLint("StaticFieldLeak")
    private static final VideoLogger LOGGER = Logging.getLogger(QosProperty.class.getName());

    /**
     * Null until setValue is called with an instance; isValid and getValue both depend on it.
     */
    private Values mValues;

    /**
     * Protected, so instances come from this package or from subclasses. The name "qos" becomes
     * the property key, and the flag goes to Property unchanged.
     */
    protected QosProperty(boolean isVidyo) {
        super("qos", isVidyo);
    }

    @Override
    public boolean isValid() {
        // Only null is checked here. A Values whose fields were never set still counts as valid
        // and reports zeros.
        return (mValues != null);
    }

    public void setValue(Values value) {
        // Stores the reference as given, so passing null makes the property invalid again.
        mValues = value;
    }

    @Override
    public JsonElement getValue() {
        // Precondition: isValid must be true, because every line below reads through mValues and
        // would throw NullPointerException on null. JsonPrimitive keeps int fields as integers and
        // float fields as floats, so each JSON number type follows its field type.
        JsonObject jsonValue = new JsonObject();
        // Gson's JsonObject keeps insertion order, so the JSON lists the keys in the order of
        // these lines.
        jsonValue.add("audio_record_fps", new JsonPrimitive(mValues.mAudioRecordFPS));
        jsonValue.add("audio_record_frame_count", new JsonPrimitive(mValues.mAudioRecordFrameCount));
        jsonValue.add("audio_send_fps", new JsonPrimitive(mValues.mAudioSendFps));
        jsonValue.add("audio_send_deviation", new JsonPrimitive(mValues.mAudioSendDeviation));
        jsonValue.add("audio_send_frame_count", new JsonPrimitive(mValues.mAudioSendFrameCount));
        jsonValue.add("video_send_success", new JsonPrimitive(mValues.mVideoSendSuccess));
        jsonValue.add("audio_send_success", new JsonPrimitive(mValues.mAudioSendSuccess));
        jsonValue.add("video_fetch_fps", new JsonPrimitive(mValues.mVideoFetchFps));
        jsonValue.add("video_send_fps", new JsonPrimitive(mValues.mVideoSendFps));
        jsonValue.add("render_fps", new JsonPrimitive(mValues.mRenderFPS));
        jsonValue.add("received_audio_fps", new JsonPrimitive(mValues.mReceivedAudioFPS));
        jsonValue.add("received_audio_deviation", new JsonPrimitive(mValues.mReceivedAudioDeviation));
        jsonValue.add("received_audio_frame_count", new JsonPrimitive(mValues.mReceivedAudioFrameCount));
        jsonValue.add("play_audio_fps", new JsonPrimitive(mValues.mPlayAudioFPS));
        jsonValue.add("play_latency_fps", new JsonPrimitive(mValues.mPlayAudioLatency));
        jsonValue.add("play_audio_frame_count", new JsonPrimitive(mValues.mPlayAudioFrameCount));
        jsonValue.add("audioplay_volume_hi", new JsonPrimitive(mValues.mPlayVolumeHi));
        jsonValue.add("audioplay_volume_dc", new JsonPrimitive(mValues.mPlayVolumeDC));
        jsonValue.add("localmic_in_volume_hi", new JsonPrimitive(mValues.mLocalMicInVolumeHi));
        jsonValue.add("localmic_in_volume_dc", new JsonPrimitive(mValues.mLocalMicInVolumeDC));
        jsonValue.add("localmic_out_volume_hi", new JsonPrimitive(mValues.mLocalMicOutVolumeHi));
        jsonValue.add("localmic_out_volume_dc", new JsonPrimitive(mValues.mLocalMicOutVolumeDC));
        jsonValue.add("received_video_fps", new JsonPrimitive(mValues.mReceivedVideoFPS));
        jsonValue.add("received_video_deviation", new JsonPrimitive(mValues.mReceivedVideoDeviation));
        // When addTrafficStat fills these two fields, they hold KB moved during the last sampling
        // interval, not running byte totals.
        jsonValue.add("transmitted_bytes", new JsonPrimitive(mValues.mTransmittedBytes));
        jsonValue.add("received_bytes", new JsonPrimitive(mValues.mReceivedBytes));
        jsonValue.add("local_audio_duration", new JsonPrimitive(mValues.mLocalAudioDuration));
        jsonValue.add("local_video_duration", new JsonPrimitive(mValues.mLocalVideoDuration));
        jsonValue.add("remote_audio_duration", new JsonPrimitive(mValues.mRemoteAudioDuration));
        jsonValue.add("remote_video_duration", new JsonPrimitive(mValues.mRemoteVideoDuration));
        jsonValue.add("local_audio_sending_fps_vidyo", new JsonPrimitive(mValues.mLocalAudioSendingFpsVidyo));
        jsonValue.add("local_video_sending_fps_vidyo", new JsonPrimitive(mValues.mLocalVideoSendingFpsVidyo));
        jsonValue.add("remote_audio_receiving_fps_vidyo", new JsonPrimitive(mValues.mRemoteAudioReceivingFpsVidyo));
        jsonValue.add("remote_video_receiving_fps_vidyo", new JsonPrimitive(mValues.mRemoteVideoReceivingFpsVidyo));
        jsonValue.add("group_audio_fps", new JsonPrimitive(mValues.mGroupAudioFPS));
        jsonValue.add("group_video_fps", new JsonPrimitive(mValues.mGroupVideoFPS));
        jsonValue.add("group_audio_duration", new JsonPrimitive(mValues.mGroupAudioDuration));
        jsonValue.add("group_video_duration", new JsonPrimitive(mValues.mGroupVideoDuration));
        jsonValue.add("group_participants_count", new JsonPrimitive(mValues.mGroupParticipantsCount));
        jsonValue.add("audio_breaks_per_minute_play", new JsonPrimitive(mValues.mAudioBreaksPerMınutePlay));
        jsonValue.add("audio_breaks_per_minute_record", new JsonPrimitive(mValues.mAudioBreaksPerMınuteRecord));
        jsonValue.add("audio_breaks_counter_play", new JsonPrimitive(mValues.mAudioBreaksCounterPlay));
        jsonValue.add("audio_breaks_counter_record", new JsonPrimitive(mValues.mAudioBreaksCounterRecord));
        jsonValue.add("audio_volume_strength_play", new JsonPrimitive(mValues.mAudioVolumeStrengthPlay));
        jsonValue.add("audio_volume_strength_record", new JsonPrimitive(mValues.mAudioVolumeStrengthRecord));
        // These fields are floats, but setValue truncates their input to whole numbers, so they
        // serialize as values such as 3.0.
        jsonValue.add("audio_enqueue_errors_play", new JsonPrimitive(mValues.mAudioEnqueueErrorsPlay));
        jsonValue.add("audio_enqueue_errors_record", new JsonPrimitive(mValues.mAudioEnqueueErrorsRecord));
        return jsonValue;
    }

    /**
     * Mutable container with one field per metric. Each field starts at 0, so a metric that is
     * never reported still serializes as 0.
     */
    public static class Values {

        /**
         * Divisor that turns TrafficStats byte differences into whole KB.
         */
        private static final int OneKB = 1024;

        private float mAudioRecordFPS = 0;
        private int mAudioRecordFrameCount = 0;
        private float mAudioSendFps = 0;
        private float mAudioSendDeviation = 0;
        private int mAudioSendFrameCount = 0;
        private float mVideoSendSuccess = 0;
        private float mAudioSendSuccess = 0;
        private float mVideoFetchFps = 0;
        private float mVideoSendFps = 0;
        private float mRenderFPS = 0;
        private float mReceivedAudioFPS = 0;
        private float mReceivedAudioDeviation = 0;
        private int mReceivedAudioFrameCount = 0;
        private float mPlayAudioFPS = 0;
        private float mPlayAudioLatency = 0;
        private int mPlayAudioFrameCount = 0;
        private float mPlayVolumeHi = 0;
        private float mPlayVolumeDC = 0;
        private float mLocalMicInVolumeHi = 0;
        private float mLocalMicInVolumeDC = 0;
        private float mLocalMicOutVolumeHi = 0;
        private float mLocalMicOutVolumeDC = 0;
        private float mReceivedVideoFPS = 0;
        private float mReceivedVideoDeviation = 0;
        private float mTransmittedBytes = 0;
        private float mReceivedBytes = 0;
        /**
         * The durations and counts below are ints; setValue casts the float input before storing
         * it here.
         */
        private int mLocalAudioDuration = 0;
        private int mLocalVideoDuration = 0;
        private int mRemoteAudioDuration = 0;
        private int mRemoteVideoDuration = 0;
        private float mLocalAudioSendingFpsVidyo = 0;
        private float mLocalVideoSendingFpsVidyo = 0;
        private float mRemoteAudioReceivingFpsVidyo = 0;
        private float mRemoteVideoReceivingFpsVidyo = 0;
        private float mGroupAudioFPS = 0;
        private float mGroupVideoFPS = 0;
        private float mGroupAudioDuration = 0;
        private float mGroupVideoDuration = 0;
        private int mGroupParticipantsCount = 0;
        private float mAudioBreaksPerMınutePlay = 0;
        private float mAudioBreaksPerMınuteRecord = 0;
        private int mAudioBreaksCounterPlay = 0;
        private int mAudioBreaksCounterRecord = 0;
        private float mAudioVolumeStrengthPlay = 0;
        private float mAudioVolumeStrengthRecord = 0;
        private float mAudioEnqueueErrorsPlay = 0;
        private float mAudioEnqueueErrorsRecord = 0;

        /**
         * Sized to the number of PropertyElements constants in the constructor, and zeroed by
         * clear.
         */
        private float[] mPropertyValues;
        /**
         * 0 means no UID has been set, and addTrafficStat does nothing while it stays 0.
         */
        private int mAppUID = 0;

        // Byte counters are collected from TrafficStats, not from the native layer.
        public boolean isNativeElement(PropertyElements type) {
            // Reference comparison is enough because enum constants are singletons. A null type is
            // unequal to both constants, so it yields true.
            return (PropertyElements.TRANSMITTED_BYTES_VALUE != type && PropertyElements.RECEIVED_BYTES_VALUE != type);
        }

        public void setApplicationUID(int appUID) {
            // Must be set before addTrafficStat can sample anything. The stored baselines mPrevRcv
            // and mPrevSnd are left untouched.
            mAppUID = appUID;
        }

        public Values() {
            // One slot per PropertyElements constant, so adding a constant grows the array with no
            // change here.
            int numOfElements = PropertyElements.values().length;
            mPropertyValues = new float[numOfElements];
        }

        public void clear() {
            for (int i = 0; i < PropertyElements.values().length; ++i) {
                mPropertyValues[i] = 0;
            }
            // Zeroing the baselines makes the next addTrafficStat call record only a fresh
            // baseline, instead of a difference that spans the cleared interval.
            mPrevSnd = 0;
            mPrevRcv = 0;
        }

        public void setValue(PropertyElements type, float value) {
            // Every call is logged at video-info level with the key's ordinal, name and value, so
            // frequent sampling writes one log line per reading.
            LOGGER.videoInfo(" [AdvancedMedia] {} EndOfCall Grade: {} = {}", type.ordinal(), type, value);

            // Routes one reading to its field by key. A later call with the same key overwrites
            // the earlier value; nothing accumulates.
            switch (type) {
                case LOCAL_AUDIO_RECORDING_FPS:
                    setAudioRecordFPS(value);
                    break;
                case LOCAL_AUDIO_SENDING_FPS:
                    setAudioSendFps(value);
                    break;
                case LOCAL_AUDIO_SENDING_DEVIATION:
                    setAudioSendDeviation(value);
                    break;
                case LOCAL_AUDIO_SENDING_SUCCESS:
                    setAudioSendSuccess(value);
                    break;
                case LOCAL_AUDIO_RECORDING_FRAME_COUNT:
                    // Count-like keys are cast with (int), which truncates toward zero: 29.9
                    // becomes 29 and -0.5 becomes 0. Floats outside int range clamp to
                    // Integer.MAX_VALUE or MIN_VALUE under Java's narrowing rules.
                    setAudioRecordFrameCount((int) value);
                    break;
                case LOCAL_AUDIO_SENDING_FRAME_COUNT:
                    setAudioSendFrameCount((int) value);
                    break;
                case LOCAL_VIDEO_RECORDING_FPS:
                    setVideoFetchFps(value);
                    break;
                case LOCAL_VIDEO_SENDING_FPS:
                    setVideoSendFps(value);
                    break;
                case LOCAL_VIDEO_SENDING_SUCCESS:
                    setVideoSendSuccess(value);
                    break;
                case LOCAL_RENDERING_FPS:
                    setRenderFPS(value);
                    break;
                case REMOTE_AUDIO_RECEIVING_FPS:
                    setReceivedAudioFPS(value);
                    break;
                case REMOTE_AUDIO_RECEIVING_DEVIATION:
                    setAudioReceivedDeviation(value);
                    break;
                case REMOTE_AUDIO_RECEIVING_FRAME_COUNT:
                    setAudioReceivedFrameCount((int) value);
                    break;
                case REMOTE_AUDIO_PLAYING_FPS:
                    setPlayAudioFPS(value);
                    break;
                case REMOTE_AUDIO_PLAYING_FRAME_COUNT:
                    setAudioPlayFrameCount((int) value);
                    break;
                case REMOTE_AUDIO_LATENCY_VALUE:
                    setPlayAudioLatency(value);
                    break;
                case REMOTE_VIDEO_PLAYING_FPS:
                    setReceivedVideoFPS(value);
                    break;
                case REMOTE_VIDEO_RECEIVING_DEVIATION:
                    setVideoReceivedDeviation(value);
                    break;
                case REMOTE_AUDIO_HI_VOLUME_VALUE:
                    setPlayVolumeHi(value);
                    break;
                case REMOTE_AUDIO_DC_VOLUME_VALUE:
                    setPlayVolumeDC(value);
                    break;
                case LOCAL_MIC_IN_HI_VOLUME_VALUE:
                    setMicInVolumeHi(value);
                    break;
                case LOCAL_MIC_IN_DC_VOLUME_VALUE:
                    setMicInVolumeDC(value);
                    break;
                case LOCAL_MIC_OUT_HI_VOLUME_VALUE:
                    setMicOutVolumeHi(value);
                    break;
                case LOCAL_MIC_OUT_DC_VOLUME_VALUE:
                    setMicOutVolumeDC(value);
                    break;
                // addTrafficStat feeds these two keys rather than the native layer, as
                // isNativeElement reflects.
                case TRANSMITTED_BYTES_VALUE:
                    setTransmittedBytes(value);
                    break;
                case RECEIVED_BYTES_VALUE:
                    setReceivedBytes(value);
                    break;
                case LOCAL_AUDIO_DURATION:
                    setLocalAudioDuration((int) value);
                    break;
                case LOCAL_VIDEO_DURATION:
                    setLocalVideoDuration((int) value);
                    break;
                case REMOTE_AUDIO_DURATION:
                    setRemoteAudioDuration((int) value);
                    break;
                case REMOTE_VIDEO_DURATION:
                    setRemoteVideoDuration((int) value);
                    break;
                case LOCAL_AUDIO_SENDING_FPS_VIDYO:
                    setLocalAudioSendingFpsVidyo(value);
                    break;
                case LOCAL_VIDEO_SENDING_FPS_VIDYO:
                    setLocalVideoSendingFpsVidyo(value);
                    break;
                case REMOTE_AUDIO_RECEIVING_FPS_VIDYO:
                    setRemoteAudioReceivingFpsVidyo(value);
                    break;
                case REMOTE_VIDEO_RECEIVING_FPS_VIDYO:
                    setRemoteVideoReceivingFpsVidyo(value);
                    break;
                case GROUP_AUDIO_FPS:
                    setGroupAudioFPS(value);
                    break;
                case GROUP_VIDEO_FPS:
                    setGroupVideoFPS(value);
                    break;
                case GROUP_AUDIO_DURATION:
                    setGroupAudioDuration(value);
                    break;
                case GROUP_VIDEO_DURATION:
                    setGroupVideoDuration(value);
                    break;
                case GROUP_PARTICIPANTS_COUNT:
                    setGroupParticipantCount((int) value);
                    break;
                // From here on the fields are assigned directly, without a helper setter.
                case AUDIO_BREAKS_PER_MINUTE_PLAY:
                    mAudioBreaksPerMınutePlay = value;
                    break;
                case AUDIO_BREAKS_PER_MINUTE_RECORD:
                    mAudioBreaksPerMınuteRecord = value;
                    break;
                case AUDIO_BREAKS_COUNTER_PLAY:
                    mAudioBreaksCounterPlay = (int) value;
                    break;
                case AUDIO_BREAKS_COUNTER_RECORD:
                    mAudioBreaksCounterRecord = (int) value;
                    break;
                case AUDIO_ENQUEUE_ERRORS_PLAY:
                    // The value is cast to int and then widened back into a float field, so 3.9 is
                    // stored as 3.0.
                    mAudioEnqueueErrorsPlay = (int) value;
                    break;
                case AUDIO_ENQUEUE_ERRORS_RECORD:
                    mAudioEnqueueErrorsRecord = (int) value;
                    break;
                case AUDIO_VOLUME_STRENGTH_PLAY:
                    mAudioVolumeStrengthPlay = value;
                    break;
                case AUDIO_VOLUME_STRENGTH_RECORD:
                    mAudioVolumeStrengthRecord = value;
                    break;
                // Each current PropertyElements constant has a case above. This branch only
                // catches constants added later without a case, which are logged and then ignored.
                default:
                    break;
            }
        }

        /**
         * The package-private setters from here on are plain assignments; setValue is the public
         * entry that picks among them.
         */
        void setGroupParticipantCount(int value) {
            mGroupParticipantsCount = value;
        }

        void setGroupAudioFPS(float value) {
            mGroupAudioFPS = value;
        }

        void setGroupVideoFPS(float value) {
            mGroupVideoFPS = value;
        }

        void setGroupAudioDuration(float value) {
            mGroupAudioDuration = value;
        }

        void setGroupVideoDuration(float value) {
            mGroupVideoDuration = value;
        }

        void setLocalAudioDuration(int value) {
            mLocalAudioDuration = value;
        }

        void setRemoteAudioDuration(int value) {
            mRemoteAudioDuration = value;
        }

        void setLocalVideoDuration(int value) {
            mLocalVideoDuration = value;
        }

        void setRemoteVideoDuration(int value) {
            mRemoteVideoDuration = value;
        }

        void setAudioSendDeviation(float value) {
            mAudioSendDeviation = value;
        }

        void setAudioReceivedDeviation(float value) {
            mReceivedAudioDeviation = value;
        }

        void setVideoReceivedDeviation(float value) {
            mReceivedVideoDeviation = value;
        }

        void setTransmittedBytes(float value) {
            mTransmittedBytes = value;
        }

        void setReceivedBytes(float value) {
            mReceivedBytes = value;
        }

        void setAudioRecordFPS(float value) {
            mAudioRecordFPS = value;
        }

        void setAudioSendFps(float value) {
            mAudioSendFps = value;
        }

        void setAudioSendSuccess(float audioSendSuccess) {
            mAudioSendSuccess = audioSendSuccess;
        }

        void setVideoSendSuccess(float videoSendSuccess) {
            mVideoSendSuccess = videoSendSuccess;
        }

        void setVideoFetchFps(float value) {
            mVideoFetchFps = value;
        }

        void setVideoSendFps(float value) {
            mVideoSendFps = value;
        }

        void setRenderFPS(float value) {
            mRenderFPS = value;
        }

        void setReceivedAudioFPS(float value) {
            mReceivedAudioFPS = value;
        }

        void setPlayAudioFPS(float value) {
            mPlayAudioFPS = value;
        }

        void setPlayVolumeHi(float value) {
            mPlayVolumeHi = value;
        }

        void setPlayVolumeDC(float value) {
            mPlayVolumeDC = value;
        }

        void setReceivedVideoFPS(float value) {
            mReceivedVideoFPS = value;
        }

        void setMicInVolumeHi(float value) {
            mLocalMicInVolumeHi = value;
        }

        void setMicInVolumeDC(float value) {
            mLocalMicInVolumeDC = value;
        }

        void setMicOutVolumeHi(float value) {
            mLocalMicOutVolumeHi = value;
        }

        void setMicOutVolumeDC(float value) {
            mLocalMicOutVolumeDC = value;
        }

        void setPlayAudioLatency(float value) {
            mPlayAudioLatency = value;
        }

        void setAudioRecordFrameCount(int value) {
            mAudioRecordFrameCount = value;
        }

        void setAudioSendFrameCount(int value) {
            mAudioSendFrameCount = value;
        }

        void setAudioReceivedFrameCount(int value) {
            mReceivedAudioFrameCount = value;
        }

        void setAudioPlayFrameCount(int value) {
            mPlayAudioFrameCount = value;
        }

        void setLocalAudioSendingFpsVidyo(float value) {
            mLocalAudioSendingFpsVidyo = value;
        }

        void setLocalVideoSendingFpsVidyo(float value) {
            mLocalVideoSendingFpsVidyo = value;
        }

        void setRemoteAudioReceivingFpsVidyo(float value) {
            mRemoteAudioReceivingFpsVidyo = value;
        }

        void setRemoteVideoReceivingFpsVidyo(float value) {
            mRemoteVideoReceivingFpsVidyo = value;
        }

        /**
         * Cumulative byte counters from the previous addTrafficStat call, where 0 means no
         * baseline yet. They are package-private, so other code in this package can read or reset
         * them.
         */
        long mPrevRcv = 0, mPrevSnd = 0;

        // Records the traffic since the previous sample, in KB.
        public void addTrafficStat() {
            // Without a UID the counters are neither read nor updated, so nothing is recorded.
            if (mAppUID != 0) {
                // TrafficStats returns running totals for the UID, so only the difference between
                // two calls says how much moved in between.
                long rcv = TrafficStats.getUidRxBytes(mAppUID);
                long snd = TrafficStats.getUidTxBytes(mAppUID);

                // The first call after construction or clear only stores a baseline. If either
                // counter reads exactly 0, the next call also reports no difference, because the
                // baseline check needs both to be nonzero.
                if (mPrevRcv != 0 && mPrevSnd != 0) {
                    // The long subtraction and division are integer arithmetic, so the remainder
                    // is dropped before the float conversion. Going from 10,000 to 15,000 sent
                    // bytes gives 5000 / 1024 = 4, stored as 4.0. Each call replaces the previous
                    // interval's figure rather than adding to it.
                    setValue(PropertyElements.TRANSMITTED_BYTES_VALUE, (snd - mPrevSnd) / OneKB);
                    setValue(PropertyElements.RECEIVED_BYTES_VALUE, (rcv - mPrevRcv) / OneKB);
                }

                // The baselines are updated after reporting, so the next difference covers only
                // the time since this call. This holds even on the first call, which reported
                // nothing.
                mPrevRcv = rcv;
                mPrevSnd = snd;
            }
        }

        /**
         * setValue logs each key's ordinal, so reordering the constants changes the logged
         * numbers. Each constant maps to one field in setValue and one key in getValue.
         */
        public enum PropertyElements {
            LOCAL_AUDIO_RECORDING_FPS,
            LOCAL_AUDIO_RECORDING_FRAME_COUNT,
            LOCAL_AUDIO_SENDING_FPS,
            LOCAL_AUDIO_SENDING_DEVIATION,
            LOCAL_AUDIO_SENDING_SUCCESS,
            LOCAL_AUDIO_SENDING_FRAME_COUNT,
            LOCAL_VIDEO_RECORDING_FPS,
            LOCAL_VIDEO_SENDING_FPS,
            LOCAL_VIDEO_SENDING_SUCCESS,
            LOCAL_RENDERING_FPS,
            REMOTE_AUDIO_RECEIVING_FPS,
            REMOTE_AUDIO_RECEIVING_DEVIATION,
            REMOTE_AUDIO_RECEIVING_FRAME_COUNT,
            REMOTE_AUDIO_PLAYING_FPS,
            REMOTE_AUDIO_PLAYING_FRAME_COUNT,
            REMOTE_AUDIO_LATENCY_VALUE,
            REMOTE_VIDEO_PLAYING_FPS,
            REMOTE_VIDEO_RECEIVING_DEVIATION,
            REMOTE_AUDIO_HI_VOLUME_VALUE,
            REMOTE_AUDIO_DC_VOLUME_VALUE,
            LOCAL_MIC_IN_HI_VOLUME_VALUE,
            LOCAL_MIC_IN_DC_VOLUME_VALUE,
            LOCAL_MIC_OUT_HI_VOLUME_VALUE,
            LOCAL_MIC_OUT_DC_VOLUME_VALUE,
            LOCAL_AUDIO_DURATION,
            LOCAL_VIDEO_DURATION,
            REMOTE_AUDIO_DURATION,
            REMOTE_VIDEO_DURATION,
            GROUP_AUDIO_FPS,
            GROUP_AUDIO_DURATION,
            GROUP_VIDEO_FPS,
            GROUP_VIDEO_DURATION,
            GROUP_PARTICIPANTS_COUNT,
            LOCAL_AUDIO_SENDING_FPS_VIDYO,
            LOCAL_VIDEO_SENDING_FPS_VIDYO,
            REMOTE_AUDIO_RECEIVING_FPS_VIDYO,
            REMOTE_VIDEO_RECEIVING_FPS_VIDYO,
            AUDIO_BREAKS_PER_MINUTE_PLAY,
            AUDIO_BREAKS_PER_MINUTE_RECORD,
            AUDIO_BREAKS_COUNTER_PLAY,
            AUDIO_BREAKS_COUNTER_RECORD,
            AUDIO_VOLUME_STRENGTH_PLAY,
            AUDIO_VOLUME_STRENGTH_RECORD,
            AUDIO_ENQUEUE_ERRORS_PLAY,
            AUDIO_ENQUEUE_ERRORS_RECORD,
            /**
             * isNativeElement returns false only for these two byte counters. For every other
             * constant it returns true.
             */
            TRANSMITTED_BYTES_VALUE,
            RECEIVED_BYTES_VALUE
        }
    }
}
