/*
 * Runs three independent refresh loops, one each for nearby buses, a bus line and bus stations,
 * all timed by one Handler on the constructing thread's Looper. A start method stops that kind's
 * loop, sends one request at once through the requester, records the time and stores the option.
 * The requester reports back through onResult, which passes the result to the listener and, on
 * success with a positive interval, creates and posts that kind's producer once. Each producer
 * step re-posts itself first, then either requests again or reports a location timeout. A stop
 * method removes the post and clears the option, and updateLocation rewrites the stored
 * coordinates and renews the timestamp that all three loops share.
 */
package com.baidu.mapsdkplatform.realtimebus.refresh;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.realtimebus.RealTimeBusDataListener;
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusResult;
import com.baidu.mapapi.realtimebus.stationbus.RealTimeBusStationInfo;
import com.baidu.mapapi.realtimebus.stationbus.RealTimeBusStationInfoListResult;
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineResult;
import com.baidu.mapsdkplatform.realtimebus.base.SearchResult;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeBusLineOption;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeBusStationOption;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeNearbyBusOption;
import com.baidu.mapsdkplatform.realtimebus.util.BDSDKLog;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class RealTimeBusScheduler implements RealTimeBusResultCallback {
    private static final String TAG = "d";
    private RealTimeBusRequester mRequester;
    private RealTimeBusDataListener mListener;
    /**
     * Bound to the Looper of the thread that builds the scheduler, so producer steps run there; it
     * must be built on a thread that has a Looper.
     */
    private final Handler mHandler = new Handler(Looper.myLooper());
    /**
     * Each lock guards one kind's option while a request reads it, a start replaces it or
     * updateLocation rewrites its coordinates.
     */
    protected final Lock mNearbyLock = new ReentrantLock();
    protected final Lock mLineLock = new ReentrantLock();
    protected final Lock mStationLock = new ReentrantLock();
    /**
     * Refresh periods in milliseconds, derived in onResult from the server's interval; each stays
     * zero until that kind's first good result.
     */
    private long mNearbyInterval = 0L;
    private long mLineInterval = 0L;
    private long mStationInterval = 0L;
    /**
     * Set only when onResult has just created a producer, so that exactly one post starts the
     * chain; it is cleared right after that post.
     */
    private boolean mNearbyPending = false;
    private boolean mLinePending = false;
    private boolean mStationPending = false;
    /**
     * Seconds since the epoch of the last start or location update, shared by all three kinds and
     * checked by isDataFresh.
     */
    private long mLastRequestTime = 0L;
    /**
     * A non-null option means that kind's loop is wanted; the stop methods null it, which ends the
     * loop at its next step.
     */
    private RealTimeNearbyBusOption mNearbyOption = null;
    private RealTimeBusLineOption mLineOption = null;
    private RealTimeBusStationOption mStationOption = null;
    /**
     * Used only as Runnables posted to the Handler. Nothing calls start(), so run()
     * executes on the Handler's Looper thread.
     */
    private Thread mNearbyThread;
    private Thread mLineThread;
    private Thread mStationThread;

    /**
     * One step of the nearby loop; the chain continues because each step posts the next one before
     * doing its work.
     */
    private class NearbyProducer implements Runnable {
        private String threadName;

        NearbyProducer(String name) {
            this.threadName = name;
        }

        @Override
        public void run() {
            // A null option means the loop was stopped, so the step returns without posting again.
            if (mRequester != null && mNearbyOption != null) {
                if (mNearbyThread == null) {
                    BDSDKLog.e(TAG, "run mRTNearByBusDataProducerThread is null");
                    return;
                }

                BDSDKLog.e(TAG, "mProduceDataInterval is: " + mNearbyInterval);
                // Posting before the request keeps the period steady whatever the request does,
                // and it reads the latest mNearbyInterval, so a changed server interval applies
                // from the next step.
                mHandler.postDelayed(mNearbyThread, mNearbyInterval);
                // When stale with no listener, the loop stops itself; with a listener it keeps
                // reporting a timeout every period until updateLocation or a new start renews the
                // timestamp.
                if (!isDataFresh()) {
                    if (mListener == null) {
                        BDSDKLog.e(TAG, "Please retry the realTimeNearbyBusSearch");
                        stopNearbyBusThread();
                    } else {
                        mListener.onGetLocationTimeOut();
                    }
                } else {
                    // The lock keeps updateLocation from changing the coordinates while the
                    // request reads the option.
                    mNearbyLock.lock();
                    mRequester.request(mNearbyOption, mListener);
                    mNearbyLock.unlock();
                }

            }
        }
    }

    /**
     * Same steps as NearbyProducer, using the line option, lock and interval.
     */
    private class LineProducer implements Runnable {
        private String threadName;

        LineProducer(String name) {
            this.threadName = name;
        }

        @Override
        public void run() {
            if (mRequester != null && mLineOption != null) {
                if (mLineThread == null) {
                    BDSDKLog.e(TAG, "run mRTBusLineDataProducerThread is null");
                    return;
                }

                BDSDKLog.e(TAG, "mProduceDataInterval is: " + mLineInterval);
                mHandler.postDelayed(mLineThread, mLineInterval);
                if (!isDataFresh()) {
                    if (mListener == null) {
                        BDSDKLog.e(TAG, "Please retry the realTimeBusLineSearch");
                        stopBusLineThread();
                    } else {
                        mListener.onGetLocationTimeOut();
                    }
                } else {
                    mLineLock.lock();
                    mRequester.request(mLineOption, mListener);
                    mLineLock.unlock();
                }

            }
        }
    }

    /**
     * Same steps as NearbyProducer, using the station option, lock and interval.
     */
    private class StationProducer implements Runnable {
        private String threadName;

        StationProducer(String name) {
            this.threadName = name;
        }

        @Override
        public void run() {
            if (mRequester != null && mStationOption != null) {
                if (mStationThread == null) {
                    BDSDKLog.e(TAG, "run mRTBusStationDataProducerThread is null");
                    return;
                }

                BDSDKLog.e(TAG, "mProduceDataInterval is: " + mStationInterval);
                mHandler.postDelayed(mStationThread, mStationInterval);
                if (!isDataFresh()) {
                    if (mListener == null) {
                        BDSDKLog.e(TAG, "Please retry the realTimeBusStationSearch");
                        stopStationThread();
                    } else {
                        mListener.onGetLocationTimeOut();
                    }
                } else {
                    mStationLock.lock();
                    mRequester.request(mStationOption, mListener);
                    mStationLock.unlock();
                }

            }
        }
    }

    public RealTimeBusScheduler() {
        // Registering as the requester's callback routes every request's result, whether from a
        // start or a producer, into onResult.
        this.mRequester = new RealTimeBusRequester();
        this.mRequester.setCallback(this);
    }

    // The last request or location update must be at most 300 seconds old.
    private boolean isDataFresh() {
        // For example, a request at 1000 s stays fresh through 1300 s and is stale at 1301 s.
        long nowTime = System.currentTimeMillis() / 1000L;
        return nowTime - this.mLastRequestTime <= 300L;
    }

    /**
     * Does nothing until setListener has supplied a listener. Stopping first clears any old
     * producer, so the next good result builds a new chain; the periodic loop begins only once
     * onResult sees a successful result.
     */
    protected synchronized void startNearbyBusSearch(RealTimeNearbyBusOption realTimeNearbyBusOption) {
        if (realTimeNearbyBusOption != null && this.mListener != null && this.mRequester != null) {
            this.mNearbyLock.lock();
            this.stopNearbyBusThread();
            this.mRequester.request(realTimeNearbyBusOption, this.mListener);
            this.mLastRequestTime = System.currentTimeMillis() / 1000L;
            // Storing the option is what lets onResult create a producer for this search.
            this.mNearbyOption = realTimeNearbyBusOption;
            this.mNearbyLock.unlock();
        }
    }

    /**
     * Removes the pending post and nulls the field, so a step already running also stops. It also
     * drops the option, so a result still in flight starts no new chain.
     */
    protected synchronized void stopNearbyBusThread() {
        if (this.mNearbyThread != null) {
            this.mHandler.removeCallbacks(this.mNearbyThread);
            this.mNearbyThread = null;
        }
        this.mNearbyOption = null;

    }

    /**
     * Same sequence as startNearbyBusSearch for a bus line.
     */
    protected synchronized void startBusLineSearch(RealTimeBusLineOption busLineOption) {
        if (busLineOption != null && this.mListener != null && this.mRequester != null) {
            this.mLineLock.lock();
            this.stopBusLineThread();
            this.mRequester.request(busLineOption, this.mListener);
            this.mLastRequestTime = System.currentTimeMillis() / 1000L;
            this.mLineOption = busLineOption;
            this.mLineLock.unlock();
        }
    }

    protected synchronized void stopBusLineThread() {
        if (this.mLineThread != null) {
            this.mHandler.removeCallbacks(this.mLineThread);
            this.mLineThread = null;
        }
        this.mLineOption = null;

    }

    /**
     * Same sequence as startNearbyBusSearch for stations.
     */
    protected synchronized void startStationSearch(RealTimeBusStationOption stationOption) {
        if (stationOption != null && this.mListener != null && this.mRequester != null) {
            this.mStationLock.lock();
            this.stopStationThread();
            this.mRequester.request(stationOption, this.mListener);
            this.mLastRequestTime = System.currentTimeMillis() / 1000L;
            this.mStationOption = stationOption;
            this.mStationLock.unlock();
        }
    }

    protected synchronized void stopStationThread() {
        if (this.mStationThread != null) {
            this.mHandler.removeCallbacks(this.mStationThread);
            this.mStationThread = null;
        }
        this.mStationOption = null;

    }

    /**
     * Accepts null here; the service layer is where null is refused.
     */
    public void setListener(RealTimeBusDataListener listener) {
        this.mListener = listener;
    }

    /**
     * Takes each kind's lock in turn, skipping kinds with no option, so a producer never reads
     * half-changed coordinates.
     */
    public void updateLocation(LatLng latLng) {
        this.mNearbyLock.lock();
        if (this.mNearbyOption != null) {
            this.mNearbyOption.setLatLng(latLng);
        }

        this.mNearbyLock.unlock();
        this.mLineLock.lock();
        if (this.mLineOption != null) {
            this.mLineOption.setLatLng(latLng);
        }

        this.mLineLock.unlock();
        this.mStationLock.lock();
        if (this.mStationOption != null) {
            this.mStationOption.setLatLng(latLng);
        }

        this.mStationLock.unlock();
        // Renewed even when no option exists, giving every loop another 300 seconds before
        // timeouts are reported.
        this.mLastRequestTime = System.currentTimeMillis() / 1000L;
    }

    /**
     * Every result reaches the listener first, errors included; only a result with NO_ERROR and a
     * positive interval schedules anything. An error does not stop a running loop, because its
     * producer has already re-posted itself.
     */
    @Override
    public void onResult(SearchResult result, Object listener) {
        // Results that come with any other kind of listener are ignored entirely.
        if (listener instanceof RealTimeBusDataListener) {
            int updateInterval;
            if (result instanceof RealTimeNearbyBusResult) {
                RealTimeNearbyBusResult realTimeNearbyBusResult = (RealTimeNearbyBusResult)result;
                ((RealTimeBusDataListener)listener).onGetRealTimeNearbyBusDataListener(realTimeNearbyBusResult);
                if (realTimeNearbyBusResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    BDSDKLog.e(TAG, "onGetRTBusResultData realTimeNearbyBusResult.error is: " + realTimeNearbyBusResult.error);
                    return;
                }

                updateInterval = realTimeNearbyBusResult.getUpdateInterval();
                if (updateInterval <= 0) {
                    BDSDKLog.e(TAG, "onGetRTBusResultData realTimeNearbyBusResult updateInterval is: " + updateInterval);
                    return;
                }

                // Refresh two seconds after the server's update interval.
                this.mNearbyInterval = (updateInterval + 2) * 1000L;
                // Only the first good result after a start, and before a stop, creates a chain.
                // For example, updateInterval 10 gives a 12000 ms period.
                if (this.mNearbyThread == null && this.mNearbyOption != null) {
                    this.mNearbyThread = new Thread(new NearbyProducer(Thread.currentThread().getName()));
                    this.mNearbyPending = true;
                }

                // Only a newly created producer is posted here; results from a running producer's
                // own requests only update the interval, so no second copy gets posted.
                if (this.mNearbyPending) {
                    this.mHandler.postDelayed(this.mNearbyThread, this.mNearbyInterval);
                    this.mNearbyPending = false;
                }
            } else if (result instanceof RealTimeBusLineResult) {
                RealTimeBusLineResult realTimeBusLineResult = (RealTimeBusLineResult)result;
                ((RealTimeBusDataListener)listener).onGetRealTimeBusLineDataListener(realTimeBusLineResult);
                if (realTimeBusLineResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    BDSDKLog.e(TAG, "onGetRTBusResultData realTimeBusLineResult.error is: " + realTimeBusLineResult.error);
                    return;
                }

                updateInterval = realTimeBusLineResult.getUpdateInterval();
                if (updateInterval <= 0) {
                    BDSDKLog.e(TAG, "onGetRTBusResultData realTimeBusLineResult updateInterval is: " + updateInterval);
                    return;
                }

                // Same formula as the nearby case: updateInterval 5 gives 7000 ms.
                this.mLineInterval = (updateInterval + 2) * 1000L;
                if (this.mLineThread == null && this.mLineOption != null) {
                    this.mLineThread = new Thread(new LineProducer(Thread.currentThread().getName()));
                    this.mLinePending = true;
                }

                if (this.mLinePending) {
                    this.mHandler.postDelayed(this.mLineThread, this.mLineInterval);
                    this.mLinePending = false;
                }
            } else if (result instanceof RealTimeBusStationInfoListResult) {
                RealTimeBusStationInfoListResult realTimeBusStationInfoListResult = (RealTimeBusStationInfoListResult)result;
                ((RealTimeBusDataListener)listener).onGetRealTimeBusStationDataListener(realTimeBusStationInfoListResult);
                if (realTimeBusStationInfoListResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    BDSDKLog.e(TAG, "onGetRTBusResultData realTimeBusStationInfoListResult.error is: " + realTimeBusStationInfoListResult.error);
                    return;
                }

                // The period follows the slowest station: intervals 5, 15 and 10 give a maximum of
                // 15, and so 17000 ms. A null entry ends handling without scheduling.
                List<RealTimeBusStationInfo> busStationInfos = realTimeBusStationInfoListResult.getRealTimeBusStationInfo();
                // Starting at zero means an empty list, or one where no interval is positive, ends
                // at zero and schedules no loop.
                int maxUpdateInterval = 0;
                Iterator<RealTimeBusStationInfo> iterator = busStationInfos.iterator();

                while(iterator.hasNext()) {
                    RealTimeBusStationInfo info = iterator.next();
                    if (info == null) {
                        return;
                    }

                    int interval = info.getRtBusUpdateInterval();
                    maxUpdateInterval = maxUpdateInterval >= interval ? maxUpdateInterval : interval;
                }

                if (maxUpdateInterval == 0) {
                    BDSDKLog.e(TAG, "onGetRTBusResultData realTimeBusLineResult updateInterval is: " + maxUpdateInterval);
                    return;
                }

                this.mStationInterval = (maxUpdateInterval + 2) * 1000L;
                if (this.mStationThread == null && this.mStationOption != null) {
                    this.mStationThread = new Thread(new StationProducer(Thread.currentThread().getName()));
                    this.mStationPending = true;
                }

                if (this.mStationPending) {
                    this.mHandler.postDelayed(this.mStationThread, this.mStationInterval);
                    this.mStationPending = false;
                }
            }

        }
    }
}
