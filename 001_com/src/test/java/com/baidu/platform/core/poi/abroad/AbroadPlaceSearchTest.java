/*
 * Drives the abroad place search end to end against a local server that is started once for the
 * class. Successful searches are awaited by idling the main looper, where AsyncResponse posts its
 * callbacks. The refusal cases check that each search answers with a code before anything is sent.
 * The tests share process-wide state, so setUp and tearDown reset the host property and the static
 * token in HttpClient around each test.
 */
package com.baidu.platform.core.poi.abroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import android.util.Pair;

import app.net.callback.ResultCallback;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PageParams;
import com.baidu.mapapi.search.poi.abroad.AbroadPlaceAdministrativeRegionOption;
import com.baidu.mapapi.search.poi.abroad.AbroadPlaceAroundRegionOption;
import com.baidu.mapapi.search.poi.abroad.AbroadPlaceDetailOption;
import com.baidu.mapapi.search.poi.abroad.AbroadPlacePolygonRegionOption;
import com.baidu.mapapi.search.poi.abroad.AbroadPlaceSuggestOption;
import com.baidu.mapapi.search.poi.abroad.IAbroadPlaceSearch;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceDetailResponse;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceInfo;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceResponse;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceSuggestResponse;
import com.baidu.mapsdkplatform.comapi.util.PermissionCheck;

import local.mapsdk.server.StandInServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class AbroadPlaceSearchTest {

    private static StandInServer server;
    private static String host;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is asked for port 0; the port it actually uses is read back after start.
        server = new StandInServer(0, System::currentTimeMillis);
        server.start();
        host = "http://127.0.0.1:" + server.getPort();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // Restored before every test because some tests clear it; HttpManagerProvider and
        // PermissionCheck both read it.
        System.setProperty("mapsdk.host", host);
        // Any non-null token lets searches past the token check, which otherwise answers them with
        // -2.
        HttpClient.setAuthToken("t");
    }

    @After
    public void tearDown() {
        // The token is static, so clearing it keeps one test's token from reaching the next.
        HttpClient.setAuthToken(null);
    }

    /** What reached a callback: the data, or the error code. */
    static class Outcome<T> {
        boolean done;
        T data;
        /**
         * Stays 0 after a success, since only failed sets it.
         */
        int code;
    }

    private static <T> Outcome<T> await(Consumer<ResultCallback<T>> search) throws InterruptedException {
        Outcome<T> outcome = new Outcome<>();
        search.accept(new ResultCallback<T>() {
            @Override
            public void success(T t) {
                outcome.data = t;
                outcome.done = true;
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                outcome.code = errorCode;
                outcome.done = true;
            }
        });
        // Callbacks posted to the main looper run only when it is idled, so this polls up to 1000
        // times with 10 ms sleeps, about ten seconds, before giving up.
        for (int i = 0; i < 1000 && !outcome.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", outcome.done);
        return outcome;
    }

    private static List<String> names(AbroadPlaceResponse response) {
        // Checking the status first makes a refused reply fail here rather than later on its
        // results.
        assertEquals(0, response.getStatus());
        List<String> names = new ArrayList<>();
        for (AbroadPlaceInfo place : response.getResults()) {
            names.add(place.getName());
        }
        return names;
    }

    @Test
    public void regionSearchPagesTheMatchesInTheRegion() throws Exception {
        // pageSize 1 asks for a single place, while the total still counts both matches in the
        // region.
        Outcome<AbroadPlaceResponse> outcome = await(cb -> IAbroadPlaceSearch.getInstance().searchAbroadAdministrativeRegionPlace(
                new AbroadPlaceAdministrativeRegionOption().setQuery("cafe").setRegion("Tokyo").setPageSize(1).setPageNum(1), cb));
        assertEquals(List.of("Shibuya Station Cafe"), names(outcome.data));
        assertEquals(2, outcome.data.getTotal());
    }

    @Test
    public void aroundSearchFindsThePlacesWithinTheRadiusNearestFirst() throws Exception {
        Outcome<AbroadPlaceResponse> outcome = await(cb -> IAbroadPlaceSearch.getInstance().searchAbroadAroundRegionPlace(
                new AbroadPlaceAroundRegionOption().setQuery("e").setLocation(new LatLng(35.658581, 139.745433)).setRadius(500), cb));
        assertEquals(List.of("Tokyo Tower", "Zojoji Temple", "Shiba Park Cafe"), names(outcome.data));
        // Shows that location comes back through Gson as a LatLng, with the first place at the
        // search point's own latitude.
        assertEquals(35.658581, outcome.data.getResults().get(0).getLocation().latitude, 1e-9);
    }

    @Test
    public void polygonSearchFindsThePlacesInsideTheBounds() throws Exception {
        Outcome<AbroadPlaceResponse> outcome = await(cb -> IAbroadPlaceSearch.getInstance().searchAbroadPolygonRegionPlace(
                new AbroadPlacePolygonRegionOption().setQuery("e")
                        .setBounds(new Pair<>(new LatLng(48.85, 2.28), new LatLng(48.87, 2.30))), cb));
        assertEquals(List.of("Eiffel Tower", "Cafe du Trocadero"), names(outcome.data));
    }

    @Test
    public void detailSearchReturnsThePlacesOfTheUids() throws Exception {
        Outcome<AbroadPlaceDetailResponse> outcome = await(cb -> IAbroadPlaceSearch.getInstance().searchAbroadPlaceDetail(
                new AbroadPlaceDetailOption().setUids("lon-2,par-1"), cb));
        // Results follow the order of the uids asked for: lon-2 before par-1.
        assertEquals(List.of("British Museum", "Eiffel Tower"), names(outcome.data));
        assertEquals("lon-2", outcome.data.getResults().get(0).getUid());
    }

    @Test
    public void suggestionReturnsTheNamesThatMatch() throws Exception {
        Outcome<AbroadPlaceSuggestResponse> outcome = await(cb -> IAbroadPlaceSearch.getInstance().searchAbroadPlaceSuggestion(
                new AbroadPlaceSuggestOption().setQuery("cafe").setRegion("Paris"), cb));
        assertEquals(List.of("Cafe du Trocadero", "Cafe de Flore"), names(outcome.data));
    }

    @Test
    public void withoutATokenTheRefusedLicenceStopsEverySearchBeforeSending() {
        // Without a token the server refuses the licence with status 601, and permissionCheck
        // returns it because it is not 0.
        HttpClient.setAuthToken(null);
        assertEquals(601, PermissionCheck.permissionCheck());
        List<Outcome<?>> outcomes = new ArrayList<>();
        IAbroadPlaceSearch search = IAbroadPlaceSearch.getInstance();
        search.searchAbroadAdministrativeRegionPlace(new AbroadPlaceAdministrativeRegionOption().setQuery("cafe"), record(outcomes));
        search.searchAbroadAroundRegionPlace(new AbroadPlaceAroundRegionOption().setQuery("cafe"), record(outcomes));
        search.searchAbroadPolygonRegionPlace(new AbroadPlacePolygonRegionOption().setQuery("cafe"), record(outcomes));
        search.searchAbroadPlaceDetail(new AbroadPlaceDetailOption().setUids("par-1"), record(outcomes));
        search.searchAbroadPlaceSuggestion(new AbroadPlaceSuggestOption().setQuery("cafe"), record(outcomes));
        // No looper is idled before this check, so every callback must already have run inside its
        // search call.
        assertCodes(-2, outcomes);
        // A refusal never stores a token.
        assertEquals(null, HttpClient.getAuthToken());

        System.clearProperty("mapsdk.host");
        // With no host, permissionCheck returns ERROR_NO_HOST, which is -10, without making any
        // request.
        assertTrue(PermissionCheck.permissionCheck() < 0);
    }

    @Test
    public void missingQueryOrUidsIsRefusedBeforeAnythingElse() {
        // The token is null here too, yet every call gets -3, so the query or uids check runs
        // before the token check.
        HttpClient.setAuthToken(null);
        List<Outcome<?>> outcomes = new ArrayList<>();
        IAbroadPlaceSearch search = IAbroadPlaceSearch.getInstance();
        search.searchAbroadAdministrativeRegionPlace(new AbroadPlaceAdministrativeRegionOption(), record(outcomes));
        // An empty query counts as missing, just like an absent query or null options.
        search.searchAbroadAroundRegionPlace(new AbroadPlaceAroundRegionOption().setQuery(""), record(outcomes));
        search.searchAbroadPolygonRegionPlace(null, record(outcomes));
        search.searchAbroadPlaceDetail(new AbroadPlaceDetailOption(), record(outcomes));
        search.searchAbroadPlaceSuggestion(null, record(outcomes));
        assertCodes(-3, outcomes);
    }

    @Test
    public void noHostAndAServerThatIsDownAreReported() throws Exception {
        System.clearProperty("mapsdk.host");
        // There is no host property, so HttpManagerProvider returns null and the search answers
        // -6.
        Outcome<AbroadPlaceResponse> noHost = await(cb -> new AbroadPlaceSearchImpl().searchAbroadAdministrativeRegionPlace(
                new AbroadPlaceAdministrativeRegionOption().setQuery("cafe"), cb));
        assertEquals(-6, noHost.code);

        int freePort;
        // Binding port 0 and then closing the socket leaves a port that nothing listens on, so the
        // connection is refused and the search answers -5.
        try (ServerSocket socket = new ServerSocket(0)) {
            freePort = socket.getLocalPort();
        }
        System.setProperty("mapsdk.host", "http://127.0.0.1:" + freePort);
        Outcome<AbroadPlaceResponse> down = await(cb -> new AbroadPlaceSearchImpl().searchAbroadAdministrativeRegionPlace(
                new AbroadPlaceAdministrativeRegionOption().setQuery("cafe"), cb));
        assertEquals(-5, down.code);
    }

    @Test
    public void pageParamsComeBackFromAParcel() {
        PageParams params = new PageParams();
        params.setPageIndex(3);
        params.setPageSize(20);
        Parcel parcel = Parcel.obtain();
        params.writeToParcel(parcel, 0);
        // Rewinds the parcel so that reading starts at the first value written.
        parcel.setDataPosition(0);
        PageParams copy = PageParams.CREATOR.createFromParcel(parcel);
        assertEquals(3, copy.getPageIndex());
        assertEquals(20, copy.getPageSize());
    }

    /**
     * Records only the code and the fact that an answer came; success data is dropped.
     */
    private static <T> ResultCallback<T> record(List<Outcome<?>> outcomes) {
        Outcome<T> outcome = new Outcome<>();
        outcomes.add(outcome);
        return new ResultCallback<T>() {
            @Override
            public void success(T t) {
                outcome.done = true;
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                outcome.code = errorCode;
                outcome.done = true;
            }
        };
    }

    /** Every search answered at once, before any request could be sent, with the code. */
    private static void assertCodes(int code, List<Outcome<?>> outcomes) {
        for (Outcome<?> outcome : outcomes) {
            assertTrue(outcome.done);
            assertEquals(code, outcome.code);
        }
    }
}
