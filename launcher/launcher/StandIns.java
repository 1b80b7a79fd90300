package launcher;

import java.io.IOException;

import stubs.musicapi.MusicApiServer;
import stubs.signin.SignInServer;

/**
 * The stand-in servers of stubs/, started once per JVM on 127.0.0.1 for the launcher and the tests.
 * Kept out of Robolectric's sandbox (see StandInRunner), so the app's side and the launcher's side
 * see the same servers.
 */
public final class StandIns {
    /** BaseApplication.BASE_URL_PROPERTY: the setting that points the app at the music API. */
    public static final String BASE_URL_PROPERTY = "monomusic.baseUrl";

    public static MusicApiServer musicApi;
    public static SignInServer signIn;

    private StandIns() {
    }

    public static synchronized void start() throws IOException {
        if (signIn != null) return;
        if (musicApi == null) musicApi = MusicApiServer.start(0);
        signIn = SignInServer.start(SignInServer.DEFAULT_PORT);
        System.setProperty(BASE_URL_PROPERTY, musicApi.graphqlUrl());
    }
}
