package com.selrora.one_constellation;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.TimeUtils;
import com.selrora.server.JavaAppRoutes;
import com.selrora.server.Server;
import com.selrora.server.State;
import com.selrora.server.User;

import butterknife.internal.DebouncingOnClickListener;

import com.karumi.dexter.Dexter;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/** The server replacement for one test, with the app's clients sent to it (system property app.server). */
public class ServerRule extends ExternalResource {
    public Server server;

    @Override
    protected void before() throws Throwable {
        // ButterKnife takes no tap until its re-enabling post has run; one left queued when an earlier test
        // ended (Robolectric drops the queue) would swallow every tap here.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Screens of an earlier test stay subscribed to the default EventBus, and a permission request of its left
        // unanswered keeps Dexter from taking another: each test starts with new ones.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
        server = Server.start(0);
        System.setProperty("app.server", server.url());
    }

    @Override
    protected void after() {
        System.clearProperty("app.server");
        server.stop();
    }

    /** The session a log-in of that user leaves (terms accepted): the launcher then goes to the main screen. */
    public User signIn(long userId) {
        Context app = RuntimeEnvironment.getApplication();
        User user = server.state.user(userId);
        State.Session s = server.state.issue(user);
        SpUtils.put(app, "the_first_time", true);
        SpUtils.put(app, "token", JavaAppRoutes.TOKEN_TYPE + " " + s.accessToken);
        SpUtils.put(app, "ref_token", s.refreshToken);
        SpUtils.put(app, "expire_in", TimeUtils.getCurrentTime() + State.ACCESS_SECONDS);
        SpUtils.put(app, "user", new Gson().toJson(JavaAppRoutes.userBean(server.state, user)));
        return user;
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds: answers arrive from the network thread. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }
}
