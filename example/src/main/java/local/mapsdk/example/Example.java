/*
 * Sends two SDK requests from one JUnit test under Robolectric and prints their answers. The
 * nearby bus answer comes through a listener registered on the bus manager singleton, and the
 * place search answer comes through a callback passed with the request; both append a line to one
 * shared list. The test then drives the main looper until two lines have arrived or the wait runs
 * out, releases the nearby bus search and prints the lines. main runs the same test through
 * JUnitCore, so the class also works as a plain program.
 */
package local.mapsdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.net.callback.ResultCallback;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.realtimebus.RealTimeBusDataListener;
import com.baidu.mapapi.realtimebus.RealTimeBusManager;
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusResult;
import com.baidu.mapapi.realtimebus.stationbus.RealTimeBusStationInfoListResult;
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineResult;
import com.baidu.mapapi.search.poi.abroad.AbroadPlaceAdministrativeRegionOption;
import com.baidu.mapapi.search.poi.abroad.IAbroadPlaceSearch;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceResponse;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeNearbyBusOption;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What an app does with the SDK, in one run: a nearby bus search and a place search abroad,
 * against the web services at mapsdk.host. Robolectric stands in for the Android host. It sets no
 * token, so it shows what a user whose licence was not granted sees.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Example {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Example.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exit status is 0 only when every test passed, so a calling script can tell the outcome.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void searchNearbyBusesAndPlacesAbroad() throws InterruptedException {
        System.out.println("web services at mapsdk.host = " + System.getProperty("mapsdk.host"));
        // A thread-safe list, because the handlers add to it while the loop below reads its size.
        List<String> answers = new CopyOnWriteArrayList<>();

        RealTimeBusManager bus = RealTimeBusManager.getInstance();
        // Registered before the search is sent; only the nearby-bus method records an answer, and
        // the other three do nothing.
        bus.registerRealTimeBusListener(new RealTimeBusDataListener() {
            @Override
            public void onGetRealTimeNearbyBusDataListener(RealTimeNearbyBusResult result) {
                answers.add("nearby bus search: " + result.error + " (status " + result.status + "), " + result);
            }

            @Override
            public void onGetRealTimeBusLineDataListener(RealTimeBusLineResult result) {
            }

            @Override
            public void onGetRealTimeBusStationDataListener(RealTimeBusStationInfoListResult result) {
            }

            @Override
            public void onGetLocationTimeOut() {
            }
        });
        bus.realTimeNearbyBusSearch(new RealTimeNearbyBusOption().setCityID(131).setLatLng(new LatLng(39.9150, 116.3925)));

        IAbroadPlaceSearch.getInstance().searchAbroadAdministrativeRegionPlace(
                new AbroadPlaceAdministrativeRegionOption().setQuery("cafe").setRegion("Paris"),
                new ResultCallback<AbroadPlaceResponse>() {
                    @Override
                    public void success(AbroadPlaceResponse response) {
                        answers.add("place search abroad: " + response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        // A failure counts as an answer too, so the wait below also ends on an
                        // error.
                        answers.add("place search abroad failed: " + errorCode + " " + errorMsg);
                    }
                });

        // Runs at most 1000 rounds of the main looper's pending tasks, each followed by a 10 ms
        // sleep, about 10 seconds in all; whatever has arrived by then is printed.
        for (int i = 0; i < 1000 && answers.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        bus.destroyRealTimeNearbyBus();
        answers.forEach(System.out::println);
    }
}
