/*
 * Runs the device's front and back cameras on a Handler looper, so every open, close, start, stop
 * and swap happens one at a time on that looper's thread. The public camera methods only post
 * messages, and handleMessage turns each message back into the matching private step. INIT must
 * run first: it finds at most two cameras, fills one slot per facing, and picks a preview size and
 * fps range for each, caching them in DataCache. SET_FRONT then chooses the camera id, stream
 * angle and flip, and START opens that camera, queues NV21 callback buffers and starts the
 * preview. Each preview frame goes to native code and then to MediaBroker, and its buffer comes
 * back to the camera either at once or later through releaseLocalFrame.
 */
package com.elrorel.kik.media.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CameraProfile;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elrorel.kik.DataCache;
import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.logs.Logging;
import com.elrorel.kik.logs.VideoLogger;
import com.elrorel.kik.media.MediaBroker;
import com.elrorel.kik.media.NativeRoundsVidyoClient;
import com.vidyo.LmiDeviceManager.LmiVideoCapturerCapability;
import com.vidyo.LmiDeviceManager.LmiVideoCapturerDeviceInfo;
import com.vidyo.LmiDeviceManager.LmiVideoCapturerInternal;

import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Helper class for local camera setup and maintenance
 */
public class LocalCameraManager extends Handler implements Camera.PreviewCallback {

   /**
    * Number of NV21 callback buffers queued on each open; with setPreviewCallbackWithBuffer,
    * frames arriving while no buffer is queued are dropped.
    */
   public static final int BUFFERS_NUM_CAPTURER = 2;
   @SuppressLint("StaticFieldLeak")
   private static final VideoLogger LOGGER = Logging.getLogger(LocalCameraManager.class.getSimpleName());
   // minimum delay between camera swaps in ms
   private static final int MIN_CAMERA_SWAP_DELAY = 400;

   // models
   private static final String MODEL_NEXUS6P = "Nexus 6P";
   /**
    * Compared with Build.MODEL by exact string match to choose stream angle overrides and the
    * answers of isFrontCameraFlipped and isFrontCameraRotated.
    */
   private static final String MODEL_NEXUS6 = "Nexus 6";
   private static final String MODEL_NEXUS5X = "Nexus 5X";
   private static final String MODEL_GALAXY_VIEW = "SM-T670";

   // Arguments extras
   private static final String EXTRA_OPEN_FRONT_CAMERA = "EXTRA_OPEN_FRONT_CAMERA";

   // Boolean variables
   private boolean mInitDone;
   /**
    * Volatile because it is written by onPreviewFrame, by the STOP_PREVIEW handler and by the
    * thread calling cameraStopPreview, and isCameraStarted can read it from any thread.
    */
   private volatile boolean mCameraStarted;
   /**
    * Set by cameraToggle through getAndSet and cleared only at the end of TOGGLE handling, so at
    * most one TOGGLE message is waiting at a time.
    */
   private AtomicBoolean mCameraDuringSwap;

   /**
    * Its camera pool is cleared each time localCameraClose closes an open camera.
    */
   private LmiVideoCapturerInternal mVideoCapturerInternal = null;
   /**
    * Starts empty, so getDevices and getNumberOfDevices report zero devices before INIT;
    * enumerateDevices replaces it only when at least one camera is found.
    */
   private LmiVideoCapturerDeviceInfo[] mDeviceInfoArray = {};

   // Camera variables
   private Camera mCamera;
   /**
    * Kept from the last START so TOGGLE can restart the preview on the same texture.
    */
   private SurfaceTexture mSurfaceTexture;
   private CameraPosition mCameraPosition;

   // The stream Position and flip according to the device and the rounds code
   private float mStreamAngle;
   private boolean mStreamHorizontalFlip;
   /**
    * Camera id passed to Camera.open and used to index mParameters; starts at 0 until SET_FRONT or
    * TOGGLE sets it from MediaBroker.
    */
   private int mDeviceID;
   private static final int WIDTH_INDEX = 0;
   private static final int HEIGHT_INDEX = 1;
   /**
    * Rows are slot indexes (FRONT ordinal 0, BACK ordinal 1) and columns are WIDTH_INDEX and
    * HEIGHT_INDEX; findBestCameraProperties fills them, and rows stay {0, 0} until then.
    */
   private int[][] mCameraResolution = new int[2][2];

   // Messages

   CameraMsgID mPreviousMsgID; // hold last camera msg to avoid multiple messages of the same type
   /**
    * Values produced by calculateOrientation from the sensor angle: 0 gives UP, 90 RIGHT, 180 DOWN
    * and anything else LEFT.
    */
   public static final int ORIENTATION_UP = 0;
   public static final int ORIENTATION_DOWN = 1;
   public static final int ORIENTATION_LEFT = 2;
   public static final int ORIENTATION_RIGHT = 3;

   public enum CameraPosition {
      FRONT,
      BACK
   }

   /**
    * Static, so one setOrientationMode call changes the angle adjustment in onPreviewFrame for
    * every instance.
    */
   private static CameraOrientation mCameraOrientationMode = CameraOrientation.PORTRAIT_MODE;

   /**
    * Maps the camera id to its slot index; an id missing from mDeviceIdToIndex unboxes null and
    * throws NullPointerException. The pair is in thousandths of a frame per second, e.g. {15000,
    * 30000} for 15 to 30 fps.
    */
   public int[] getBestRangeFPS(final int devicesId) {
      final int idx = mDeviceIdToIndex.get(devicesId);

      return mLocalCameras[idx].bestFpsRange;
   }

   /**
    * Falls back to row 0 for any index other than 0 or 1. For example, a back camera with id 0
    * sits in slot 1, so getBestSize(0) returns mCameraResolution[1].
    */
   public int[] getBestSize(final int deviceID){
      int cameraPosition = 0;
      final int idx = mDeviceIdToIndex.get(deviceID);

      if (idx == 0 || idx == 1 ){
         cameraPosition = idx;
      }
      return mCameraResolution[cameraPosition];
   }

   /**
    * Returns true for every id except the back slot's id, including ids of no known camera; it
    * throws before INIT because the slots are still null.
    */
   public boolean isMirrored(final int deviceId) {
      final int backIndex = mLocalCameras[CameraPosition.BACK.ordinal()].deviceId;

      return backIndex != deviceId;
   }

   /**
    * One record per facing; deviceId -1 means no camera of that facing was found, and bestFpsRange
    * stays {0, 0} until properties are found.
    */
   final class CameraSlot {
      public int deviceId;
      public int orientation;
      public LmiVideoCapturerCapability[] capabilities;
      public int[] bestFpsRange;
      public CameraSlot() {
         this.deviceId = -1;
         this.orientation = -1;

         this.capabilities = null;
         this.bestFpsRange = new int[] { 0, 0 };
      }
   }

   /**
    * Indexed by CameraPosition.ordinal(); the entries stay null until localCameraInit creates
    * them.
    */
   private CameraSlot[] mLocalCameras = new CameraSlot[CameraPosition.values().length];
   /**
    * Maps camera id to slot index; when a facing is missing, its slot's id -1 is mapped as well.
    */
   ConcurrentHashMap<Integer, Integer> mDeviceIdToIndex = new ConcurrentHashMap<Integer, Integer>();

   /**
    * Indexed by camera id, not by slot; it holds the parameters read back after
    * setAdvancedCameraParameters, and localCameraOpen applies them again on open.
    */
   Camera.Parameters[] mParameters = new Camera.Parameters[2];
   /**
    * Counts frames dropped before INIT or with null data; it is reset when a frame is sent to
    * native code.
    */
   private int mMissedPreviewFrameCounter = 0;

   /**
    * Ordinals travel as Message.what and are turned back with values()[what], so any what outside
    * this range makes handleMessage throw.
    */
   private enum CameraMsgID
   {
      INIT,
      SET_FRONT,
      OPEN,
      CLOSE,
      START,
      STOP_PREVIEW,
      TOGGLE,
   }

   /**
    * The looper passed here sets the thread on which every message, and so every camera call made
    * by a handler step, runs. The instance starts at FRONT with camera id 0 and no INIT done.
    */
   public LocalCameraManager(Looper looper) {
      super(looper);
      mInitDone = false;
      mCamera = null;
      mCameraPosition = CameraPosition.FRONT;
      mSurfaceTexture = null;
      mStreamAngle = 0;
      mStreamHorizontalFlip = false;
      mDeviceID = 0;
      mCameraDuringSwap = new AtomicBoolean(false);
      mCameraStarted = false;
      mVideoCapturerInternal  = new LmiVideoCapturerInternal();
   }

   public boolean isCameraStarted() {
      return this.mCameraStarted;
   }

   public CameraPosition getCameraPosition() {
      return this.mCameraPosition;
   }


   /*
    * Init
    */
   private boolean localCameraInit() {
      // The heavy work is guarded by mInitDone, so a later INIT only clears mCamera. On failure it
      // returns false with mInitDone still false, and the next INIT makes new slots and tries
      // again.
      LOGGER.videoInfo("localCameraInit()");

      try {

         if(!mInitDone) {

            // Slots must exist before enumerateDevices writes ids and orientations into them.
            for(int i = 0; i < CameraPosition.values().length; i++)
            {
               mLocalCameras[i] = new CameraSlot();
            }

            int nDevices = enumerateDevices();

            if(nDevices <= 0) {

               throw new BooyahCameraException("initCamera: no cameras found!");

            }
            else
            {
               // Runs over both slots, so with a single camera the empty slot adds the key -1.
               for(int i = 0; i < mLocalCameras.length; i++)
               {
                  mDeviceIdToIndex.put(mLocalCameras[i].deviceId, i);
               }

               if(!findBestCameraProperties()) {

                  throw new BooyahCameraException("initCamera: was unable to get camera properties");

               }    else {
                  LOGGER.videoInfo("initCamera: initialized cameras: " + nDevices);
                  mInitDone = true;
               }
            }

         }

         // findBestCameraProperties opens and releases cameras only for probing, so no handle is
         // kept after INIT.
         mCamera = null;

      } catch (Exception e ) {

         String logMsg = "initCamera(): " + e.getClass().getSimpleName() + ": " + e.getMessage();
         LOGGER.error(logMsg);
         // Releases a camera that probing left open when it threw partway through.
         if (mCamera != null) {
            mCamera.release();
            mCamera = null;
         }
         return false;

      }
      return true;

   }

   private void localCameraSetPosition(CameraPosition aCameraPosition)
   {
      // Defaults of a 90 degree angle and no flip; the model checks below override them. For
      // example, the back camera on the MODEL_NEXUS5X model ends with -90 and a flip, and the
      // front camera on MODEL_GALAXY_VIEW keeps 0 with no flip.
      mStreamAngle = 90.f;
      mStreamHorizontalFlip = false;
      // The id comes from MediaBroker, which may route back to getCameraId.
      mDeviceID = MediaBroker.INSTANCE.getCameraId(aCameraPosition);
      mCameraPosition = aCameraPosition;

      LOGGER.videoInfo("localCameraSetFront mCameraFront=" + mCameraPosition + " mDeviceID=" + mDeviceID);

      if (Build.MODEL.equals(MODEL_GALAXY_VIEW))
      {
         mStreamAngle = 0.f;
      }

      // In Android front camera and back camera have the opposite flip and angle
      // Send this to Rounds Native Code allowed to generate vidyo frames correctly
      if (mCameraPosition == CameraPosition.FRONT) // Front Config
      {
         if (Build.MODEL.equals(MODEL_NEXUS6) || Build.MODEL.equals(MODEL_NEXUS6P))
         {
            mStreamAngle = -90.f;
         }
      }
      else // Back Config
      {
         if (Build.MODEL.equals(MODEL_NEXUS5X))
         {
            mStreamAngle = -90.f;
         }

         mStreamHorizontalFlip = true;
      }

      LOGGER.videoInfo("[R3D related] localCameraSetFront Camera Position = " + mCameraPosition + " Stream Angle = " + mStreamAngle +
              " Stream X-Flip " + mStreamHorizontalFlip + " Device Model = " + Build.MODEL.toString());

   }
   /**
    * Does nothing and returns true when a camera is already open. Buffer size is width × height ×
    * 12 bits / 8 for NV21; for 640 × 480 that is 460800 bytes.
    */
   private boolean localCameraOpen() {
      if( mCamera == null ){
         LOGGER.videoInfo("Opening camera, device Id: " + mDeviceID +  " CameraPosition: " + mCameraPosition);
         try {
            // The following api is marked to remove in later versions

            mCamera = Camera.open( mDeviceID);
         } catch (final RuntimeException e) {
            LOGGER.error("failed to open camera", e);
            return false;
         }

         if (mCamera == null) {
            LOGGER.videoInfo("start() Unable to find camera, device Id: " + mDeviceID);
            return false;
         }

         final int[] vals = MediaBroker.INSTANCE.getBestSize(mDeviceID);

         int memorySize = 0;

         // Null when properties were never found for this id, and then the camera keeps its
         // default parameters.
         if (mParameters[mDeviceID] != null){
             mCamera.setParameters(mParameters[mDeviceID]);
         }
         for (int i = 0; i < BUFFERS_NUM_CAPTURER; i++) {
            ByteBuffer byteBuffer = null;
            memorySize = Math.round((float) (vals[WIDTH_INDEX] * vals[HEIGHT_INDEX])
                    * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8.0f);
            // memorySize is 0 while the best size is still {0, 0}, so no buffer is queued and only
            // the log records it.
            if (memorySize > 0) {
               byteBuffer = ByteBuffer.allocateDirect(memorySize);
            }
            if (null != byteBuffer) {
               mCamera.addCallbackBuffer(byteBuffer.array());
            }
            LOGGER.videoInfo("[R3D Related] "
                    + (null == byteBuffer ? " Memory issues - Failed to " : " ") + "allocateDirect buffer for Camera: width "
                    + vals[WIDTH_INDEX] + " Height " + vals[HEIGHT_INDEX] + " memorySize " + memorySize);
         }

      }

      return true;
   }

   /**
    * Stops the preview but keeps the camera open; a failure is logged and reported, not rethrown.
    */
   private void localCameraStopPreview() {
      LOGGER.videoInfo("localCameraStop()");

      if (null != mCamera) {
         try {
            mCamera.stopPreview();
         } catch (final Exception e) {
            final String logMsg = "localCameraStop() " +
                    "camera\tfailed: " +
                    e.getClass().getSimpleName() + ": " +
                    e.getMessage();
            LOGGER.error(logMsg);
            VideoAppModule.logExceptionToCrashlytics(new LocalCameraStopException(logMsg));
         }
      } else {
         LOGGER.videoInfo("localCameraStop() - camera == NULL");
      }
   }

   /**
    * Stops the preview and detaches the preview callback before release. mCamera is set to null
    * even when release throws, so the next open gets a new handle.
    */
   private void localCameraClose() {
      LOGGER.videoInfo("localCameraClose()");
      if (null != mCamera) {
         localCameraStopPreview();
         mVideoCapturerInternal.clearCameraPool();
         try {
            mCamera.setPreviewCallbackWithBuffer(null);
            mCamera.release();
         } catch (final Exception e) {
            LOGGER.error("Failed to close camera, different process " +
                    "released the camera handle " + e.getMessage());
         }

      } else {
         LOGGER.videoInfo("stopCameraPreview() - camera == NULL");
      }
      mCamera = null;
   }


   /**
    * Opens the camera if needed, keeps the texture for TOGGLE and makes this object the buffered
    * preview callback. Any exception returns false and leaves an opened camera open.
    */
   private boolean localCameraStart(SurfaceTexture surfaceTexture) {

      // only open the camera if it is not open yet
      try {
         if (mCamera == null) {
            boolean camera_open = localCameraOpen();
            if (!camera_open){
               return false;
            }
         }
         mSurfaceTexture = surfaceTexture;
         LOGGER.videoInfo("start() camera - setPreviewTexture");
         mCamera.setPreviewTexture(mSurfaceTexture);
         mCamera.setPreviewCallbackWithBuffer(this);
         // The error callback only posts CLOSE; nothing here reopens the camera afterwards.
         mCamera.setErrorCallback(new Camera.ErrorCallback() {
             @Override
             public void onError(int error, Camera camera) {
                LOGGER.error("camera error " + error + " : calling to restart camera");
                cameraClose();
             }
          });
         mCamera.startPreview();
      } catch (final Exception e) {
         final String logMsg = "start() " +
                 "camera\tfailed: " +
                 e.getClass().getSimpleName() + ": " +
                 e.getMessage();
         LOGGER.error(logMsg);
         return false;
      }
      return true;
   }

   /**
    * A message with the same id as the one before it is dropped. For example, START, START runs
    * only the first START, even if the second carries a different texture. TOGGLE resets the
    * memory, so any message after it runs.
    */
   @Override
   public void handleMessage(final Message msg) {
      // msg.what must be a CameraMsgID ordinal, as the posting methods below send.
      final CameraMsgID msgID = CameraMsgID.values()[msg.what];
      LOGGER.videoInfo("got message: " + msgID.name());
      if(mPreviousMsgID == msgID)
         return;

      mPreviousMsgID = msgID;
      Boolean shouldFront;

      switch (msgID) {
         case INIT:
            final boolean initSuccess = localCameraInit();
            if( ! initSuccess ) {
               LOGGER.error("INIT initCamera failed");
            }
            break;

         case SET_FRONT:
            // A missing extra reads as false, which selects BACK.
            shouldFront = (msg.getData().getBoolean(EXTRA_OPEN_FRONT_CAMERA));
            localCameraSetPosition(shouldFront ? CameraPosition.FRONT : CameraPosition.BACK);
            break;

         case OPEN:
            localCameraOpen();
            break;

         case CLOSE:
            localCameraClose();
            break;

         case START:
            boolean start_Success = localCameraStart((SurfaceTexture)msg.obj);
            if( ! start_Success ) {
               LOGGER.error("localCameraStart failed");
            }
            break;

         case STOP_PREVIEW:
            localCameraStopPreview();
            mCameraStarted = false;
            break;

         // Closes the camera, flips the position and restarts on the last texture. The swap flag
         // is cleared even when the restart fails, so another toggle is accepted.
         case TOGGLE:
            localCameraClose();
            CameraPosition newPosition = (mCameraPosition == CameraPosition.FRONT)?CameraPosition.BACK:CameraPosition.FRONT;
            localCameraSetPosition(newPosition);
            localCameraStart(mSurfaceTexture);
            // Tells native code whether the back camera is now in use.
            NativeRoundsVidyoClient.NativeClientUseBackCamera(mCameraPosition == CameraPosition.BACK, true);
            mCameraDuringSwap.set(false);
            mPreviousMsgID = null;
            break;

         default:
            break;
      }
   }

   /**
    * Returns at once; the result of INIT is only logged on the looper thread.
    */
   public void cameraInit() {
      LOGGER.videoInfo("cameraInit");
      Message.obtain ( this, CameraMsgID.INIT.ordinal() ).sendToTarget();
   }

   /**
    * The position travels as a boolean extra, true meaning FRONT.
    */
   public void cameraSet(final CameraPosition aCameraPosition) {
      LOGGER.videoInfo("cameraSet");
      Message msg = Message.obtain ( this, CameraMsgID.SET_FRONT.ordinal() );
      Bundle extras = new Bundle();
      extras.putBoolean(EXTRA_OPEN_FRONT_CAMERA, aCameraPosition == CameraPosition.FRONT);
      msg.setData(extras);
      msg.sendToTarget();
   }

   public void cameraOpen() {
      LOGGER.videoInfo("cameraOpen");
      Message.obtain ( this, CameraMsgID.OPEN.ordinal() ).sendToTarget();
   }

   public void cameraClose() {
      LOGGER.videoInfo("cameraClose");
      Message.obtain ( this, CameraMsgID.CLOSE.ordinal() ).sendToTarget();
   }

   /**
    * The texture rides in msg.obj and is read back by the START case.
    */
   public void cameraStart(SurfaceTexture surfaceTexture) {
      LOGGER.videoInfo("cameraStart");
      Message msg = Message.obtain ( this, CameraMsgID.START.ordinal());
      msg.obj = surfaceTexture;
      msg.sendToTarget();
   }

   /**
    * Returns at once; the preview stops later, when the looper handles STOP_PREVIEW.
    */
   public void cameraStopPreview() {
      LOGGER.videoInfo("cameraStop");
      // Cleared at once on the calling thread, before the stop runs, and again on the looper once
      // the stop has run. onPreviewFrame sets it back to true when a frame reaches the native path.
      mCameraStarted = false;
      Message.obtain ( this, CameraMsgID.STOP_PREVIEW.ordinal()).sendToTarget();
   }

   /**
    * getAndSet returns the old flag. Two quick calls give true and then false, and no second
    * message is posted until the TOGGLE handler clears the flag.
    */
   public boolean cameraToggle() {
      LOGGER.videoInfo("cameraToggle");
      final boolean duringSwap = mCameraDuringSwap.getAndSet(true);

      if(duringSwap) {
          return false;
      }

      Message.obtain ( this, CameraMsgID.TOGGLE.ordinal()).sendToTarget();
      return true;
   }

   /**
    * Returns -1 when no camera of that facing was found; it throws before INIT because the slots
    * are still null.
    */
   public int getCameraId(CameraPosition aCameraPosition)
   {
      return mLocalCameras[aCameraPosition.ordinal()].deviceId;
   }

   /**
    * Returns the field itself, so callers see the array built by enumerateDevices.
    */
   public LmiVideoCapturerDeviceInfo[] getDevices() {
      LOGGER.videoInfo("getDevices()");
      return mDeviceInfoArray;
   }

   public int getNumberOfDevices() {
      LOGGER.videoInfo("getNumberOfDevices()");
      return mDeviceInfoArray.length;
   }

   public LmiVideoCapturerInternal getLmiVideoCapturerInternal() {
      return mVideoCapturerInternal;
   }
   //********************************************************************************
   //** Vidyo Configuration methods
   public LmiVideoCapturerCapability[] getCapabilities(int nIndex)
   {
      // nIndex is a camera id; the method returns null before INIT, for an unmapped id or for a
      // slot index past the array.
      if(!mInitDone) {
         return null;
      }

      Integer nRealIndex = mDeviceIdToIndex.get(nIndex);

      if(nRealIndex == null)
      {
         return null;
      }

      if(mLocalCameras == null) {
         return null;
      }
      else if(mLocalCameras.length > nRealIndex)
      {
         return mLocalCameras[nRealIndex].capabilities;
      } else {
         return null;
      }

   }

   /**
    * Needs capabilities in both slots. With a single camera, the empty slot's id -1 maps to
    * itself, its capabilities stay null, and the result is false.
    */
   public boolean hasCameraCapabilities() {
      boolean retVal = true;
      if(mLocalCameras == null || mLocalCameras.length <= 0) {
         retVal = false;
      } else for(CameraSlot camera : mLocalCameras) {
         if(getCapabilities(camera.deviceId) == null) {
            retVal = false;
            break;
         }
      }
      return retVal;
   }

   public int getOrientation(int index)
   {
      // index is a camera id and the local named deviceId holds its slot index; an unmapped id
      // unboxes null and throws NullPointerException.
      final int deviceId = mDeviceIdToIndex.get(index);
      return mLocalCameras[deviceId].orientation;
   }

   //** Vidyo Configuration methods
   //********************************************************************************

   private int enumerateDevices() {
      // Walks cameras in id order, and a later camera with the same facing overwrites the earlier
      // slot. Listing stops at two devices: with ids 0 back, 1 front and 2 front, id 2 is never
      // read. Two front cameras fill only the front slot, with id 1.
      int nDevices = 0;
      List<LmiVideoCapturerDeviceInfo> deviceList = new LinkedList<LmiVideoCapturerDeviceInfo> ();
      int numberOfCameras = Camera.getNumberOfCameras();
      for (int i = 0; i < numberOfCameras; i++) {
         Camera.CameraInfo info = new Camera.CameraInfo();
         Camera.getCameraInfo(i, info);
         if ((info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) || (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK)) {
            String strIndex = "Cam" + i;
            LmiVideoCapturerDeviceInfo device = new LmiVideoCapturerDeviceInfo(
                    strIndex,
                    Integer.toString(i),
                    strIndex,
                    (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) ? "Front" : "Back");
            deviceList.add(device);

            CameraSlot cameraSlot;

            int orientation = calculateOrientation(i);

            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
               cameraSlot = mLocalCameras[CameraPosition.FRONT.ordinal()];
            } else {
               cameraSlot = mLocalCameras[CameraPosition.BACK.ordinal()];
            }

            cameraSlot.deviceId = i;
            cameraSlot.orientation = orientation;

            LOGGER.videoInfo("[R3D related] enumerateDevices " +
                    " index = " + i +
                    " LocalCamera id = " + cameraSlot.deviceId +
                    " LocalCamera Orientation = " + cameraSlot.orientation +
                    " CameraInfo facing " + info.facing +
                    " CameraInfo orientation " + info.orientation);

            // currently support only front and back cameras
            if (deviceList.size()==2) {
               break;
            }
         }


      }
      nDevices = deviceList.size();

      // With no cameras found, the previous array is kept.
      if(nDevices > 0) {
         mDeviceInfoArray = new LmiVideoCapturerDeviceInfo[nDevices];
         deviceList.toArray(mDeviceInfoArray);
      }

      return nDevices;
   }

   /**
    * For each slot with a camera and no capabilities yet, it reads the size and fps range cached
    * for that id, or probes the camera when any of them is missing. It then applies the
    * parameters, stores them in mParameters and records one NV21 capability. It returns false only
    * when Camera.open returns null.
    */
   private boolean findBestCameraProperties()
   {
      for (CameraPosition currentCameraPosition : CameraPosition.values()) {

         if (mLocalCameras[currentCameraPosition.ordinal()].capabilities == null) {

            int index = mLocalCameras[currentCameraPosition.ordinal()].deviceId;

            if(index >= 0) {

               int width, height;
               int range0, range1;
               final String key_width = "rounds.camera" + index + "Width";
               final String key_height = "rounds.camera" + index + "Height";
               final String key_range0 = "rounds.camera" + index + "Range0";
               final String key_range1 = "rounds.camera" + index + "Range1";
               final Context context = MediaBroker.INSTANCE.getSharedContext();
               width = DataCache.getInt(context, key_width, -1);
               height = DataCache.getInt(context, key_height, -1);
               range0 = DataCache.getInt(context, key_range0, -1);
               range1 = DataCache.getInt(context, key_range1, -1);

               // -1 is the default for an absent key, so any missing value forces a fresh probe.
               if(width == -1 || height == -1 || range0 == -1 || range1 == -1) {

                 mCamera = Camera.open(index);

                  if(mCamera == null){
                     final String logMsg = "findBestCameraProperties(): failed to open camera: " + index;
                     LOGGER.error(logMsg);
                     return false;
                  }

                  Camera.Parameters params = mCamera.getParameters();

                  // 15000 thousandths is 15 fps. Only ranges containing it count, and the one with
                  // the highest maximum wins. From [7500,30000], [15000,15000] and [15000,30000],
                  // the first is kept because the third is not strictly higher. With no match, {0,
                  // 0} stays.
                  int bestFPSfloor = 15000;

                  // Get FPS Range
                  List<int[]> list = params.getSupportedPreviewFpsRange();
                  int[] bestRange = { 0, 0 };
                  for (int[] r : list) {
                     if (bestFPSfloor >= r[0] && bestFPSfloor <= r[1]) {
                        // Among the ranges containing the floor, keep the one with the highest maximum
                        if (bestRange[1] < r[1]) {
                           bestRange = r;
                        }
                     }
                  }

                  // Picks the size whose pixel count is nearest 307200. From 1280×720 (off by
                  // 614400), 800×600 (172800) and 640×360 (76800), it picks 640×360.
                  int minPixels = 307200; // 640 x 480

                  // Get the resolution closest to 640 x 480; an exact match ends the search
                  int bestDim = Integer.MAX_VALUE;
                  Camera.Size bestSize = null;
                  List<Camera.Size> sizes = params.getSupportedPreviewSizes();
                  for (Camera.Size sz : sizes) {
                     int diff = Math.abs((sz.width * sz.height) - minPixels);
                     LOGGER.videoInfo("[R3D Related] Camera " + index + " Dimensions: " + sz.width + " x " + sz.height
                             +" Difference = " + diff);

                     if ( diff < bestDim) {
                        bestSize = sz;
                        if(diff == 0){
                           break;
                        }
                        bestDim = diff;
                     }
                  }
                  width = bestSize.width;
                  height = bestSize.height;

                  // Set Collected Attributes ( Resolution and FPS)
                  params.setPreviewFpsRange(bestRange[0], bestRange[1]);
                  params.setPreviewSize(width, height);
                  params.setPreviewFormat(ImageFormat.NV21);

                  LOGGER.videoInfo("start() camera setParameters()");

                  setAdvancedCameraParameters(params);

                  // Read back from the camera after setAdvancedCameraParameters has applied them,
                  // so localCameraOpen reapplies what the camera actually holds.
                  mParameters[index] = mCamera.getParameters();

                  LOGGER.videoInfo("start() camera - adding callback buffers");

                  mCamera.release();
                  mCamera = null;

                  range0 = bestRange[0];
                  range1 = bestRange[1];

                  // Cached under keys built from the camera id, so later INITs take the else
                  // branch and skip both searches.
                  DataCache.putInt(context, key_width, width);
                  DataCache.putInt(context, key_height, height);
                  DataCache.putInt(context, key_range0, range0);
                  DataCache.putInt(context, key_range1, range1);
               } else {

                  // The cached path still opens the camera to build and apply full parameters.
                  mCamera = Camera.open(index);
                  Camera.Parameters params = mCamera.getParameters();
                  // Set Collected Attributes ( Resolution and FPS)
                  params.setPreviewFpsRange(range0, range1);
                  params.setPreviewSize(width, height);
                  params.setPreviewFormat(ImageFormat.NV21);

                  setAdvancedCameraParameters(params);

                  mParameters[index] = mCamera.getParameters();

                  LOGGER.videoInfo("start() camera - adding callback buffers");

                  mCamera.release();
                  mCamera = null;
               }

               mLocalCameras[currentCameraPosition.ordinal()].capabilities = new LmiVideoCapturerCapability[1];
               // The capability takes whole fps: 15000 / 1000 gives 15 and 30000 / 1000 gives 30.
               mLocalCameras[currentCameraPosition.ordinal()].capabilities[0] = new LmiVideoCapturerCapability("NV21", width, height, range0 / 1000, range1 / 1000);
               mLocalCameras[currentCameraPosition.ordinal()].bestFpsRange = new int[] { range0, range1 };
               mCameraResolution[currentCameraPosition.ordinal()][WIDTH_INDEX] = width;
               mCameraResolution[currentCameraPosition.ordinal()][HEIGHT_INDEX] = height;

            }
         }

      }
      return true;
   }

   /**
    * A sensor angle of 270, or any value not listed, maps to ORIENTATION_LEFT.
    */
   private int calculateOrientation(int deviceId) {

      Camera.CameraInfo info =
              new Camera.CameraInfo();

      Camera.getCameraInfo(deviceId, info);

      int orientation;
      switch (info.orientation) {

         case 0: orientation = ORIENTATION_UP;
            break;

         case 90 : orientation = ORIENTATION_RIGHT;
            break;

         case 180 : orientation = ORIENTATION_DOWN;
            break;

         default: orientation = ORIENTATION_LEFT;
            break;

      }
      return orientation;

   }

   /**
    * A null list, which the Camera API returns for unsupported features, counts as not supported.
    */
   private static boolean isSupported(String paramString, List<String> modes) {
      if (modes != null && modes.indexOf(paramString) >= 0) {
         return true;
      }
      return false;
   }


   /**
    * Needs mCamera open, because it ends by applying p to it. Each feature is set only when the
    * camera lists it as supported.
    */
   private void setAdvancedCameraParameters(Camera.Parameters p )
   {

      // Make sure that the flash mode is off.

      LOGGER.videoInfo("Setting advanced camera parameters");

      if( isSupported(android.hardware.Camera.Parameters.FLASH_MODE_OFF, p.getSupportedFlashModes())){
         p.setFlashMode( android.hardware.Camera.Parameters.FLASH_MODE_OFF );
      }
      else{
         p.getFlashMode();
      }

      // set the white balance mode of the phone camera to Auto if the capability is available.
      if(  isSupported(android.hardware.Camera.Parameters.WHITE_BALANCE_AUTO, p.getSupportedWhiteBalance()) ){
         p.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);

      }
      else{
         p.getWhiteBalance();
      }


      // Set the zoom factor to 0.
      if( p.isZoomSupported() ){
         p.setZoom( 0 );
      }

      if( isSupported(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO, p.getSupportedFocusModes()) ){
         p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
      }

      // Stabilization is read and written through raw string keys of the parameter map.
      if( "true".equals(p.get("video-stabilization-supported"))){
         p.set("video-stabilization", "true");
      }


      p.setJpegQuality( CameraProfile.getJpegEncodingQualityParameter(CameraProfile.QUALITY_HIGH) );

      // after setting the parameters, set them to the camera
      mCamera.setParameters(p);

   }


   /**
    * Frames dropped before INIT or with null data are counted and not queued again. Other frames
    * go to native code unless the draw mode is JAVA, then to MediaBroker. The buffer is queued
    * again at once unless sendLocalFrame accepts it, in which case releaseLocalFrame must return
    * it later.
    */
   @Override
   public void onPreviewFrame(byte[] data, Camera camera) {
      if(!mInitDone)
      {
         mMissedPreviewFrameCounter++;
         LOGGER.error("[R3D Related] onPreviewFrame mInitDone==false " + mMissedPreviewFrameCounter);
         return;
      }

      if(data == null)
      {
         mMissedPreviewFrameCounter++;
         LOGGER.error("[R3D Related] onPreviewFrame frame==null " + mMissedPreviewFrameCounter);
         return;
      }

      try {
         if(MediaBroker.INSTANCE.getCurrentDrawMode() != MediaBroker.DrawMode.JAVA) {
            final int[] vals = MediaBroker.INSTANCE.getBestSize(mDeviceID);

            if(mMissedPreviewFrameCounter> 0) {
               LOGGER.videoInfo("[R3D Related] onPreviewFrame skipped " + mMissedPreviewFrameCounter + " Frames to Native");
            }
            mMissedPreviewFrameCounter = 0;
            float streamAngle = mStreamAngle;
            // With base angle 90, landscape gives 0 for camera id 1 and 180 for other ids, and
            // reverse landscape gives 180.
            if(mCameraOrientationMode == CameraOrientation.LANDSCAPE_MODE) {

               if(mDeviceID == 1)
                  streamAngle -= 90.0f;
               else
                  streamAngle += 90.0f;

            } else  if (mCameraOrientationMode ==CameraOrientation.REVERSE_LANDSCAPE_MODE) {
               streamAngle += 90.0f;
            }
            NativeRoundsVidyoClient.processLocalCameraFrame(data, vals[WIDTH_INDEX], vals[HEIGHT_INDEX], streamAngle, mStreamHorizontalFlip);

            mCameraStarted = true;
         } else {
            LOGGER.error( " onPreviewFrame Didn't send video  - No GL Context");
         }

         // A frame nobody took is queued again at once, keeping BUFFERS_NUM_CAPTURER buffers in
         // use.
         if(!MediaBroker.INSTANCE.sendLocalFrame(data)) {
            //if we didn't send this frame anywhere, return it to the camera
            mCamera.addCallbackBuffer(data);
         }

      } catch (final Exception e) {
         LOGGER.error( "[R3D Related] onPreviewFrame Has Exception ");
         e.printStackTrace();
      }
   }

   /**
    * Returns a buffer that MediaBroker kept after sendLocalFrame accepted it, so the camera has it
    * for the next frame.
    */
   public void releaseLocalFrame(byte[] data) {

      try {
         mCamera.addCallbackBuffer(data);
      } catch (Exception ignored) {
         // this will happen if someone releases the camera before this is called.
      }
   }

   /**
    * Nexus 6 and 6P have a flipped front camera
    */
   public static boolean isFrontCameraFlipped() {
      return (Build.MODEL.equals(MODEL_NEXUS6) || Build.MODEL.equals(MODEL_NEXUS6P));
   }
   
   /**
    * False only on the MODEL_GALAXY_VIEW model, the same model for which localCameraSetPosition
    * uses a 0 degree angle.
    */
   public static boolean isFrontCameraRotated() {
      return !Build.MODEL.equals(MODEL_GALAXY_VIEW);
   }

   /**
    * Native code gets 0 for portrait, 3 for landscape and 2 for reverse landscape; the static
    * field changes the angle of the next frames in onPreviewFrame.
    */
   public static  void setOrientationMode(CameraOrientation cameraOrientationMode) {
      mCameraOrientationMode = cameraOrientationMode;
      int orientationMode = 0;
      switch (cameraOrientationMode){

         case LANDSCAPE_MODE:
            orientationMode = 3;
            break;

         case REVERSE_LANDSCAPE_MODE:
            orientationMode = 2;
            break;
      }

      NativeRoundsVidyoClient.NativeClientSetOrientation(orientationMode);
   }

   public float getStreamAngle() {
      return mStreamAngle;
   }

   /**
    * Thrown only inside localCameraInit and caught there, which turns it into a false return.
    */
   public class BooyahCameraException extends Exception {
      public BooyahCameraException(String message) {
         super(message);
      }
   }

   public enum CameraOrientation {
      PORTRAIT_MODE,
      LANDSCAPE_MODE,
      REVERSE_LANDSCAPE_MODE
   }
}
