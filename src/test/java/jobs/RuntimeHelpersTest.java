package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.support.v4.media.session.a_2;

import app.connection.NoneConnection;
import app.connection.PrimaryConnection;
import app.connection.SecondaryConnection;

import atomic.AtomicUpdaterHelper;
import atomic.FutureState;
import atomic.Status;
import atomic.SynchronizedHelper;
import atomic.Waiter;

import com.google.crypto.tink.shaded.protobuf.ByteString;

import context.ContextElement;
import context.ContextKey;
import context.ContextSet;
import context.EmptyContext;

import errors.OperationException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.function.Function;

import io.flutter.plugin.common.MethodCall;

import javax.crypto.Cipher;

import kotlin.Result;

import model.Snapshot;

import org.junit.Test;

import reflect.FunctionReference;
import reflect.IntRef;
import reflect.Lambda;
import reflect.Regex;

import support.StdlibFunctions;

import text.MatchResult;

import version.ReleaseVersion;

public class RuntimeHelpersTest {
    @Test
    public void cryptoEnginesByKind() throws Exception {
        assertTrue(new NoneConnection(3).getInstance("AES/GCM/NoPadding", null) instanceof Cipher);
        assertTrue(new NoneConnection(4).getInstance("RSA", null) instanceof KeyPairGenerator);
        assertTrue(new NoneConnection(5).getInstance("SHA256withRSA", null) instanceof Signature);
        assertThrows(NoSuchAlgorithmException.class, () -> new NoneConnection(4).getInstance("NoSuchAlgorithm", null));
    }

    @Test
    public void methodChannelCallsAreAnsweredWithNull() {
        List<Object> answers = new ArrayList<>();
        new NoneConnection().onMethodCall(new MethodCall("pickFile", "image/*"), answers::add);
        assertEquals(Arrays.asList((Object) null), answers);
    }

    @Test
    public void futureStateSwapsOnlyFromTheExpectedValue() {
        a_2 atomic = new AtomicUpdaterHelper(
                AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "thread"),
                AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "next"),
                AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Waiter.class, "head"),
                AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Status.class, "status"),
                AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Object.class, "value"));
        for (a_2 helper : new a_2[]{atomic, new SynchronizedHelper()}) {
            FutureState state = new FutureState();
            Status listeners = new Status();
            state.status = listeners;
            assertFalse(helper.b(state, new Status()));
            assertTrue(helper.b(state, listeners));
            assertSame(Status.SENTINEL, state.status);

            assertFalse(helper.c(state, "other", "done"));
            assertTrue(helper.c(state, null, "done"));
            assertEquals("done", state.value);

            Waiter waiter = new Waiter();
            assertFalse(helper.d(state, waiter, null));
            assertTrue(helper.d(state, null, waiter));
            assertSame(waiter, state.head);

            Waiter next = new Waiter();
            helper.B(waiter, next);
            helper.C(waiter, Thread.currentThread());
            assertSame(next, waiter.next);
            assertSame(Thread.currentThread(), waiter.thread);
        }
    }

    static final class Ref extends FunctionReference {
        Ref(Object receiver, Class owner, String name, int flags) {
            super(1, receiver, owner, name, "sig", flags);
        }
    }

    static final class Twice extends Lambda implements Function<String, Integer> {
        Twice() {
            super(1);
        }

        @Override
        public Integer apply(String text) {
            return 2 * text.length();
        }
    }

    @Test
    public void functionReferencesAndLambdas() {
        Ref ref = new Ref("receiver", String.class, "trim", 2);
        assertEquals(ref, new Ref("receiver", String.class, "trim", 2));
        assertEquals(ref.hashCode(), new Ref("receiver", String.class, "trim", 2).hashCode());
        assertEquals(new Ref(null, String.class, "trim", 1), new Ref(null, String.class, "trim", 1));
        assertNotEquals(ref, new Ref("receiver", Integer.class, "trim", 2));
        assertNotEquals(ref, new Ref("other", String.class, "trim", 2));
        assertNotEquals(new Ref(null, String.class, "trim", 1), new Ref(null, String.class, "trim", 2));
        assertEquals("function trim (Kotlin reflection is not available)", ref.toString());
        assertEquals("constructor (Kotlin reflection is not available)", new Ref(null, String.class, "<init>", 0).toString());
        assertEquals("java.util.function.Function<java.lang.String, java.lang.Integer>", new Twice().toString());
        IntRef count = new IntRef();
        count.element = 3;
        assertEquals("3", count.toString());
    }

    @Test
    public void regexFindsGroups() {
        Regex regex = new Regex("ss=([^ ]*)( x)?");
        MatchResult match = Regex.find(regex, "level ss=-70 ber=99");
        assertEquals(Arrays.asList("ss=-70", "-70", null), match.groups());
        assertNull(Regex.find(regex, "ber=99"));
        assertEquals("ss=([^ ]*)( x)?", regex.toString());
        assertEquals("null", new Regex().toString());
    }

    @Test
    public void byteHelpers() throws GeneralSecurityException {
        assertArrayEquals(new byte[]{1, 2, 3}, a_2.g(new byte[]{1}, new byte[0], new byte[]{2, 3}));
        assertTrue(a_2.H(new byte[]{1, 2, 3}, new byte[]{1, 2}));
        assertTrue(a_2.H(new byte[]{1}, new byte[0]));
        assertFalse(a_2.H(new byte[]{1}, new byte[]{1, 2}));
        assertFalse(a_2.H(new byte[]{1, 2}, null));
        assertArrayEquals(new byte[]{3, 5}, a_2.K(new byte[]{1, 4}, new byte[]{2, 1}));
        assertArrayEquals(new byte[]{6}, a_2.J(new byte[]{0, 7}, 1, new byte[]{1}, 0, 1));

        byte[] block = new byte[16];
        block[0] = (byte) 0x80;
        block[14] = 0x01;
        block[15] = (byte) 0x80;
        byte[] doubled = a_2.k(block);
        assertEquals(0x03, doubled[14]);
        assertEquals((byte) 0x87, doubled[15]);
        assertEquals(0, doubled[0]);

        assertEquals("a\\\"\\'\\\\\\n\\377", a_2.m(ByteString.copyFrom(new byte[]{'a', '"', '\'', '\\', '\n', -1})));
    }

    @Test
    public void byteHelpersCheckTheirBounds() {
        assertThrows(IllegalArgumentException.class, () -> a_2.J(new byte[4], 3, new byte[4], 0, 2));
        assertThrows(IllegalArgumentException.class, () -> a_2.J(new byte[4], Integer.MAX_VALUE, new byte[4], 0, 2));
        assertThrows(IllegalArgumentException.class, () -> a_2.J(new byte[4], 0, new byte[4], 0, -1));
        assertThrows(IllegalArgumentException.class, () -> a_2.K(new byte[2], new byte[3]));
        assertThrows(IllegalArgumentException.class, () -> a_2.k(new byte[15]));
        ByteBuffer output = ByteBuffer.allocate(2);
        ByteBuffer left = ByteBuffer.wrap(new byte[]{1, 2});
        ByteBuffer right = ByteBuffer.wrap(new byte[]{3});
        assertThrows(IllegalArgumentException.class, () -> a_2.I(output, left, right, 2));
        assertEquals(0, left.position());
        a_2.I(output, left, right, 1);
        assertEquals(2, output.get(0));
    }

    @Test
    public void streamCopies() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] data = new byte[10000];
        Arrays.fill(data, (byte) 7);
        a_2.i(new ByteArrayInputStream(data), out);
        assertArrayEquals(data, out.toByteArray());

        ByteArrayOutputStream copied = new ByteArrayOutputStream();
        ByteArrayInputStream source = new ByteArrayInputStream(data);
        a_2.j(source::read, copied::write, 9000);
        assertEquals(9000, copied.size());
        assertThrows(IOException.class, () -> a_2.j(source::read, copied::write, 2000));
        assertEquals(9000, copied.size());

        boolean[] closed = {false};
        a_2.e(() -> {
            closed[0] = true;
            throw new IOException("ignored");
        });
        assertTrue(closed[0]);
        a_2.e(null);
        assertThrows(IllegalStateException.class, () -> a_2.e((Closeable) () -> {
            throw new IllegalStateException();
        }));
    }

    @Test
    public void lenientFormat() {
        assertEquals("x=1 [2]", a_2.L("x=%s", 1, 2));
        assertEquals("a=null, b=%s", a_2.L("a=%s, b=%s", (Object) null));
        Object broken = new Object() {
            @Override
            public String toString() {
                throw new IllegalStateException();
            }
        };
        assertTrue(a_2.L("%s", broken).endsWith(" threw java.lang.IllegalStateException>"));
    }

    @Test
    public void releaseVersions() {
        ReleaseVersion version = a_2.z("1.2.3-beta");
        assertEquals(Arrays.asList(1, 2, 3, "beta"), Arrays.asList(version.major, version.minor, version.patch, version.description));
        assertEquals("", a_2.z("4.5.6").description);
        assertNull(a_2.z("1.2"));
        assertNull(a_2.z(" 1.2.3"));
        assertNull(a_2.z("  "));
        assertNull(a_2.z(null));
        assertThrows(NumberFormatException.class, () -> a_2.z("99999999999.0.0"));
    }

    enum Band { LOW, HIGH }

    @Test
    public void smallCollectionHelpers() {
        assertArrayEquals(new long[]{1, -2}, a_2.h(new int[]{1, -2}));
        long[] longs = {5};
        assertSame(longs, a_2.h(longs));
        assertNull(a_2.h("text"));
        assertEquals(Arrays.asList((Object) null), a_2.s(null));
        List entries = a_2.l(Band.values());
        assertEquals(Arrays.asList(Band.LOW, Band.HIGH), entries);
        assertThrows(UnsupportedOperationException.class, () -> entries.add(Band.LOW));
    }

    @Test
    public void exceptions() {
        IllegalStateException first = new IllegalStateException();
        IllegalArgumentException second = new IllegalArgumentException();
        a_2.a(first, second);
        a_2.a(first, first);
        assertArrayEquals(new Throwable[]{second}, first.getSuppressed());

        AtomicReference<Object> resumed = new AtomicReference<>();
        OperationException failure = new OperationException();
        a_2.f(resumed::set, failure);
        assertSame(failure, ((kotlin.Failure) ((Result) resumed.get()).value).exception);
    }

    static final class Element implements ContextElement {
        final ContextKey key;

        Element(ContextKey key) {
            this.key = key;
        }

        @Override
        public ContextKey getKey() {
            return key;
        }
    }

    @Test
    public void contextSets() {
        ContextKey jobKey = new ContextKey() { };
        ContextKey nameKey = new ContextKey() { };
        Element job = new Element(jobKey);
        Element name = new Element(nameKey);
        assertSame(job, a_2.A(job, EmptyContext.INSTANCE));
        assertSame(name, a_2.A(new Element(nameKey), name));
        ContextSet both = a_2.A(job, name);
        assertEquals(Arrays.asList(job, name), ((StdlibFunctions.Combined) both).elements);
        assertSame(both, a_2.A(new Element(jobKey), both));
        assertSame(EmptyContext.INSTANCE, a_2.y(job, jobKey));
        assertSame(job, a_2.y(job, nameKey));
    }

    @Test
    public void snapshotAndConnectionEquality() {
        Snapshot snapshot = new Snapshot(Arrays.asList(1, 2), true, "cells", null);
        assertEquals(snapshot, new Snapshot(Arrays.asList(1, 2), true, "cells", null));
        assertEquals(snapshot.hashCode(), new Snapshot(Arrays.asList(1, 2), true, "cells", null).hashCode());
        assertNotEquals(snapshot, new Snapshot(Arrays.asList(1, 2), false, "cells", null));
        assertEquals(new PrimaryConnection(), new PrimaryConnection());
        assertEquals(new SecondaryConnection(), new SecondaryConnection());
        assertNotEquals(new PrimaryConnection(), new SecondaryConnection());
        assertEquals(new NoneConnection(0), new NoneConnection(3));
        assertEquals(new NoneConnection(0).hashCode(), new NoneConnection(0).hashCode());
        assertNotEquals(new NoneConnection(3), new NoneConnection(3));
        assertEquals("NoneConnection()", new NoneConnection(0).toString());
    }
}
