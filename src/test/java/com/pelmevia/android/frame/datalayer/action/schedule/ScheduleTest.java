/*
 * Tests how Caller runs actions away from the main thread and reports them to a CallBack on it:
 * one action, two actions in FLAT order, a FLAT run that stops at its first error, and lists under
 * CONTACT and MERGE. Each Step writes its start and finish into a shared synchronized log, and the
 * Recorder writes its success and finish into that same list, so one list shows the order across
 * both threads. The Recorder's constructor clears that log, so each Recorder must be built just
 * before the call it watches. await then runs the main looper until the callback reports its end.
 */
package com.pelmevia.android.frame.datalayer.action.schedule;

import android.app.Application;
import android.os.Looper;

import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.Caller;
import com.pelmevia.android.frame.datalayer.action.Action;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.action.Schedule;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.exception.TimeOutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScheduleTest {

    /**
     * Runs the main looper until the callback has ended, as the app's main thread would.
     */
    static void await(Recorder recorder) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds of real time; each round runs the tasks
        // posted to the main looper, where the callback is delivered.
        for (int i = 0; i < 500 && !recorder.ended; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test when neither onFinish nor onError came within that time.
        assertTrue("callback ended", recorder.ended);
    }

    @Test
    public void defaultRunsTheActionAndDeliversOnTheMainThread() throws Exception {
        Step step = new Step("a", null);
        Recorder recorder = new Recorder();
        new Caller().call(step, recorder);
        await(recorder);

        // start and the first finish come from the action on the worker, success and the last
        // finish from the callback, so the order also proves the action's finish runs before
        // delivery.
        assertEquals(Arrays.asList("start a", "finish a", "success a", "finish"), recorder.events);
        assertTrue(recorder.mainThread);
        // ranOnOtherThread is set inside start(), so it holds only if Caller ran the action off
        // the main looper.
        assertTrue(step.ranOnOtherThread);
    }

    @Test
    public void errorsReachOnErrorAsActionExceptions() throws Exception {
        Recorder timeout = new Recorder();
        new Caller().call(new Step("a", new SocketTimeoutException("slow")), timeout);
        await(timeout);
        // A SocketTimeoutException from start() becomes a TimeOutException with a fixed message of
        // its own, not the exception's text.
        assertTrue(timeout.error instanceof TimeOutException);
        assertEquals("网络连接超时， 请检查网络情况后重试.", timeout.error.getMessage());

        Step refused = new Step("b", null);
        // A negative code makes throwIfException throw, so start() succeeds but its result is
        // refused.
        refused.entity.code = -1;
        Recorder failed = new Recorder();
        new Caller().call(refused, failed);
        await(failed);
        // The exact class is compared, so a subclass such as TimeOutException would not pass.
        assertEquals(ActionException.class, failed.error.getClass());
        assertEquals("refused b", failed.error.getMessage());
        // A result that fails its check is neither cached nor delivered.
        assertEquals(Arrays.asList("start b"), failed.events);
    }

    @Test
    public void flatRunsTheActionsInOrderAndDeliversTheLastResult() throws Exception {
        Recorder recorder = new Recorder();
        new Caller().call(new Step("a", null), new Step("b", null), Schedule.FLAT, recorder);
        await(recorder);

        // Each action is cached by its finish; the result of a is mapped to the job of b.
        assertEquals(Arrays.asList("start a", "finish a", "start b", "finish b", "success b", "finish"),
                recorder.events);
        assertNull(recorder.error);
    }

    @Test
    public void flatStopsAtTheFirstError() throws Exception {
        Recorder recorder = new Recorder();
        List<Action> actions = new ArrayList<>();
        actions.add(new Step("a", new IOException("down")));
        actions.add(new Step("b", null));
        new Caller().call(actions, Schedule.FLAT, recorder);
        await(recorder);

        // b never starts, and a's finish and the callback's success and finish are all skipped;
        // the error keeps the IOException's own message.
        assertEquals(Arrays.asList("start a"), recorder.events);
        assertEquals("down", recorder.error.getMessage());
    }

    @Test
    public void contactAndMergeRunOneActionOrMoreThanNine() throws Exception {
        Recorder one = new Recorder();
        new Caller().call(Collections.<Action>singletonList(new Step("a", null)), Schedule.CONTACT, one);
        await(one);
        // One action under CONTACT gives the same order as a single call.
        assertEquals(Arrays.asList("start a", "finish a", "success a", "finish"), one.events);

        List<Action> ten = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ten.add(new Step("s" + i, null));
        }
        Recorder merged = new Recorder();
        new Caller().call(ten, Schedule.MERGE, merged);
        await(merged);
        // start, finish and success for each of the ten, then one finish
        assertEquals(31, merged.events.size());
        assertNull(merged.error);
    }

    /**
     * A result whose check passes while code is 0 or above; a test sets code to -1 so that
     * throwIfException throws an ActionException with the refused message.
     */
    static class Entity extends ActionEntity<String> {
        final String body;
        int code = 1;

        Entity(String body) {
            this.body = body;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getMessage() {
            return "refused " + body;
        }

        @Override
        public void throwIfException() {
            if (code < 0) {
                throw new ActionException(getMessage());
            }
        }

        @Override
        public String body() {
            return body;
        }
    }

    /**
     * An action that records its steps in LOG, and fails in start() when given a failure.
     */
    static class Step implements Action<Entity> {
        /**
         * Synchronized because start() adds to it on the worker thread while the callback adds on
         * the main thread.
         */
        static final List<String> LOG = Collections.synchronizedList(new ArrayList<String>());
        final Entity entity;
        final IOException failure;
        /**
         * Written on the worker in start() and read by the test thread afterwards, hence volatile.
         */
        volatile boolean ranOnOtherThread;

        Step(String name, IOException failure) {
            this.entity = new Entity(name);
            this.failure = failure;
        }

        @Override
        public Entity start() throws IOException {
            ranOnOtherThread = Looper.myLooper() != Looper.getMainLooper();
            LOG.add("start " + entity.body);
            if (failure != null) {
                throw failure;
            }
            return entity;
        }

        @Override
        public void finish(Entity entity) {
            // Logs the body of the entity it is handed, which shows which result reached finish.
            LOG.add("finish " + entity.body);
        }
    }

    static class Recorder extends CallBack<Entity> {
        /**
         * The same list object as Step.LOG, so action and callback entries share one order.
         */
        final List<String> events = Step.LOG;
        boolean mainThread = true;
        Throwable error;
        volatile boolean ended;

        Recorder() {
            // Clearing here wipes whatever earlier calls in the same test logged.
            Step.LOG.clear();
        }

        @Override
        public void onSuccess(Entity entity) {
            // The &= keeps one success off the main looper visible even if later ones are on it.
            mainThread &= Looper.myLooper() == Looper.getMainLooper();
            events.add("success " + entity.body);
        }

        @Override
        public void onFinish() {
            events.add("finish");
            ended = true;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            error = e;
            // Both the finish and the error path set ended, which await polls; onError adds
            // nothing to events.
            ended = true;
        }
    }
}
