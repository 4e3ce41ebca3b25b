/*
 * Unit tests that pin down the behaviour of the shared runtime helpers in support.Helper and of
 * the small model, reflection and connection classes around them, each test building its own
 * inputs and asserting exact outputs. No state is shared between tests: every method makes fresh
 * objects. The one loop over two Helper implementations runs the same compare-and-set sequence on
 * new FutureState instances, so the field-updater and synchronized variants must agree. Byte,
 * stream, text, version, collection, exception and context helpers are static calls on Helper,
 * while connection, reflection and regex checks go through constructors, equals, hashCode and
 * toString.
 */
package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import support.Helper;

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
        // The int given to NoneConnection selects which JCA engine getInstance returns for the
        // algorithm name: 3 a Cipher, 4 a KeyPairGenerator, 5 a Signature.
        assertTrue(new NoneConnection(3).getInstance("AES/GCM/NoPadding", null) instanceof Cipher);
        assertTrue(new NoneConnection(4).getInstance("RSA", null) instanceof KeyPairGenerator);
        assertTrue(new NoneConnection(5).getInstance("SHA256withRSA", null) instanceof Signature);
        // An algorithm no installed provider knows surfaces as NoSuchAlgorithmException rather
        // than as a null result.
        assertThrows(NoSuchAlgorithmException.class, () -> new NoneConnection(4).getInstance("NoSuchAlgorithm", null));
    }

    @Test
    public void methodChannelCallsAreAnsweredWithNull() {
        List<Object> answers = new ArrayList<>();
        // answers::add plays the Result callback, so each success call appends its value; the
        // single null entry shows this call is answered exactly once, with null.
        new NoneConnection().onMethodCall(new MethodCall("pickFile", "image/*"), answers::add);
        assertEquals(Arrays.asList((Object) null), answers);
    }

    @Test
    public void futureStateSwapsOnlyFromTheExpectedValue() {
        // Each AtomicReferenceFieldUpdater is bound by name and type to a volatile field of Waiter
        // or FutureState, and newUpdater throws at once on a mismatch, so renaming those fields
        // breaks this test before any assertion runs.
        Helper atomic = new AtomicUpdaterHelper(
                AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "thread"),
                AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "next"),
                AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Waiter.class, "head"),
                AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Status.class, "status"),
                AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Object.class, "value"));
        // Both implementations run the same steps on fresh objects, so a change to either must
        // keep their compare-and-set results identical.
        for (Helper helper : new Helper[]{atomic, new SynchronizedHelper()}) {
            FutureState state = new FutureState();
            Status listeners = new Status();
            state.status = listeners;
            // casStatus takes only the expected status: a newly made Status does not match the
            // stored one, while the stored instance does and is replaced by Status.SENTINEL.
            assertFalse(helper.casStatus(state, new Status()));
            assertTrue(helper.casStatus(state, listeners));
            assertSame(Status.SENTINEL, state.status);

            // value starts as null, so expecting "other" fails and leaves it untouched, while
            // expecting null stores "done".
            assertFalse(helper.casValue(state, "other", "done"));
            assertTrue(helper.casValue(state, null, "done"));
            assertEquals("done", state.value);

            Waiter waiter = new Waiter();
            // head starts null, so expecting waiter fails and expecting null installs waiter.
            assertFalse(helper.casHead(state, waiter, null));
            assertTrue(helper.casHead(state, null, waiter));
            assertSame(waiter, state.head);

            Waiter next = new Waiter();
            // putNext and putThread are unconditional writes, checked afterward through the plain
            // fields.
            helper.putNext(waiter, next);
            helper.putThread(waiter, Thread.currentThread());
            assertSame(next, waiter.next);
            assertSame(Thread.currentThread(), waiter.thread);
        }
    }

    /**
     * Fixes the arity at 1 and the signature at "sig", so the equality checks below vary only
     * receiver, owner, name and flags.
     */
    static final class Ref extends FunctionReference {
        Ref(Object receiver, Class owner, String name, int flags) {
            super(1, receiver, owner, name, "sig", flags);
        }
    }

    /**
     * A Lambda that also implements a generic Function, used to check that its toString spells out
     * that interface with its type arguments.
     */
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
        // Matching receiver, owner, name and flags give equal objects and equal hash codes;
        // changing owner, receiver or flags alone breaks equality, and a null receiver still
        // compares.
        assertEquals(ref, new Ref("receiver", String.class, "trim", 2));
        assertEquals(ref.hashCode(), new Ref("receiver", String.class, "trim", 2).hashCode());
        assertEquals(new Ref(null, String.class, "trim", 1), new Ref(null, String.class, "trim", 1));
        assertNotEquals(ref, new Ref("receiver", Integer.class, "trim", 2));
        assertNotEquals(ref, new Ref("other", String.class, "trim", 2));
        assertNotEquals(new Ref(null, String.class, "trim", 1), new Ref(null, String.class, "trim", 2));
        // Without Kotlin reflection, toString names the member plainly, and the name <init> is
        // shown as constructor instead.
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
        // In "level ss=-70 ber=99" the match is "ss=-70": group 1 takes -70 up to the space, and
        // optional group 2 needs " x" but finds " ber", so it stays unmatched and groups reports
        // null for it.
        MatchResult match = Regex.find(regex, "level ss=-70 ber=99");
        assertEquals(Arrays.asList("ss=-70", "-70", null), match.groups());
        // Input without "ss=" makes find return null, not an empty match.
        assertNull(Regex.find(regex, "ber=99"));
        assertEquals("ss=([^ ]*)( x)?", regex.toString());
        // A Regex made without a pattern prints the text null.
        assertEquals("null", new Regex().toString());
    }

    @Test
    public void byteHelpers() throws GeneralSecurityException {
        // concat joins in argument order, and an empty array adds nothing.
        assertArrayEquals(new byte[]{1, 2, 3}, Helper.concat(new byte[]{1}, new byte[0], new byte[]{2, 3}));
        assertTrue(Helper.startsWith(new byte[]{1, 2, 3}, new byte[]{1, 2}));
        // An empty prefix matches any array, a prefix longer than the array never does, and a null
        // prefix gives false rather than throwing.
        assertTrue(Helper.startsWith(new byte[]{1}, new byte[0]));
        assertFalse(Helper.startsWith(new byte[]{1}, new byte[]{1, 2}));
        assertFalse(Helper.startsWith(new byte[]{1, 2}, null));
        // Element-wise: 1 ^ 2 = 3 and 4 ^ 1 = 5.
        assertArrayEquals(new byte[]{3, 5}, Helper.xor(new byte[]{1, 4}, new byte[]{2, 1}));
        // The offset form XORs length bytes from each start: a[1] = 7 with b[0] = 1 gives 6.
        assertArrayEquals(new byte[]{6}, Helper.xor(new byte[]{0, 7}, 1, new byte[]{1}, 0, 1));

        // The top bit of byte 0 and the ends of bytes 14 and 15 are set to exercise both the carry
        // between bytes and the reduction step.
        byte[] block = new byte[16];
        block[0] = (byte) 0x80;
        block[14] = 0x01;
        block[15] = (byte) 0x80;
        // doubleBlock shifts the 128-bit value left one bit: the 0x80 of byte 15 carries into byte
        // 14, turning 0x01 into 0x03, and the bit leaving byte 0 zeroes it and XORs 0x87 into byte
        // 15, which is then 0x87.
        byte[] doubled = Helper.doubleBlock(block);
        assertEquals(0x03, doubled[14]);
        assertEquals((byte) 0x87, doubled[15]);
        assertEquals(0, doubled[0]);

        // Quote, apostrophe, backslash and newline get backslash escapes, and the byte -1 (0xFF)
        // is written in octal as \377.
        assertEquals("a\\\"\\'\\\\\\n\\377", Helper.escapeBytes(ByteString.copyFrom(new byte[]{'a', '"', '\'', '\\', '\n', -1})));
    }

    @Test
    public void byteHelpersCheckTheirBounds() {
        // Offset 3 plus length 2 runs past a 4-byte array.
        assertThrows(IllegalArgumentException.class, () -> Helper.xor(new byte[4], 3, new byte[4], 0, 2));
        // An offset of Integer.MAX_VALUE must still be rejected, so the bound check has to hold
        // even where offset plus length overflows an int.
        assertThrows(IllegalArgumentException.class, () -> Helper.xor(new byte[4], Integer.MAX_VALUE, new byte[4], 0, 2));
        // A negative length is refused as well.
        assertThrows(IllegalArgumentException.class, () -> Helper.xor(new byte[4], 0, new byte[4], 0, -1));
        // The two-array form requires equal lengths.
        assertThrows(IllegalArgumentException.class, () -> Helper.xor(new byte[2], new byte[3]));
        assertThrows(IllegalArgumentException.class, () -> Helper.doubleBlock(new byte[15]));
        ByteBuffer output = ByteBuffer.allocate(2);
        ByteBuffer left = ByteBuffer.wrap(new byte[]{1, 2});
        ByteBuffer right = ByteBuffer.wrap(new byte[]{3});
        // right has only one byte left, so length 2 is refused before anything is read: left's
        // position is still 0 afterward.
        assertThrows(IllegalArgumentException.class, () -> Helper.xor(output, left, right, 2));
        assertEquals(0, left.position());
        // With length 1, index 0 of output gets 1 ^ 3 = 2.
        Helper.xor(output, left, right, 1);
        assertEquals(2, output.get(0));
    }

    @Test
    public void streamCopies() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] data = new byte[10000];
        Arrays.fill(data, (byte) 7);
        Helper.copy(new ByteArrayInputStream(data), out);
        assertArrayEquals(data, out.toByteArray());

        ByteArrayOutputStream copied = new ByteArrayOutputStream();
        ByteArrayInputStream source = new ByteArrayInputStream(data);
        // copyExactly takes a read function, a write function and a byte count; afterward source
        // has 1000 of its 10000 bytes left.
        Helper.copyExactly(source::read, copied::write, 9000);
        assertEquals(9000, copied.size());
        // Asking for 2000 when only 1000 remain throws IOException, and copied still holds 9000
        // bytes, so none of the remaining bytes were written before the shortfall was found.
        assertThrows(IOException.class, () -> Helper.copyExactly(source::read, copied::write, 2000));
        assertEquals(9000, copied.size());

        boolean[] closed = {false};
        // An IOException from close is swallowed, and close has still run.
        Helper.closeQuietly(() -> {
            closed[0] = true;
            throw new IOException("ignored");
        });
        assertTrue(closed[0]);
        // A null Closeable is accepted and does nothing.
        Helper.closeQuietly(null);
        // An unchecked exception from close is not swallowed but propagates to the caller.
        assertThrows(IllegalStateException.class, () -> Helper.closeQuietly((Closeable) () -> {
            throw new IllegalStateException();
        }));
    }

    @Test
    public void lenientFormat() {
        // One placeholder and two arguments: 1 fills %s and the leftover 2 is appended in brackets
        // after a space.
        assertEquals("x=1 [2]", Helper.lenientFormat("x=%s", 1, 2));
        // A null argument prints as null, and a placeholder with no argument left stays as %s.
        assertEquals("a=null, b=%s", Helper.lenientFormat("a=%s, b=%s", (Object) null));
        Object broken = new Object() {
            @Override
            public String toString() {
                throw new IllegalStateException();
            }
        };
        // A toString that throws does not abort formatting; that argument is replaced by a marker
        // ending with the exception's class name.
        assertTrue(Helper.lenientFormat("%s", broken).endsWith(" threw java.lang.IllegalStateException>"));
    }

    @Test
    public void releaseVersions() {
        // The text is major.minor.patch with an optional -suffix, and the suffix lands in
        // description.
        ReleaseVersion version = Helper.parseVersion("1.2.3-beta");
        assertEquals(Arrays.asList(1, 2, 3, "beta"), Arrays.asList(version.major, version.minor, version.patch, version.description));
        // Without a suffix description is the empty string, not null.
        assertEquals("", Helper.parseVersion("4.5.6").description);
        // Two parts, leading whitespace, blank text and null all give null instead of throwing.
        assertNull(Helper.parseVersion("1.2"));
        assertNull(Helper.parseVersion(" 1.2.3"));
        assertNull(Helper.parseVersion("  "));
        assertNull(Helper.parseVersion(null));
        // 99999999999 exceeds Integer.MAX_VALUE, and that surfaces as NumberFormatException rather
        // than null, so callers must catch it.
        assertThrows(NumberFormatException.class, () -> Helper.parseVersion("99999999999.0.0"));
    }

    enum Band { LOW, HIGH }

    @Test
    public void smallCollectionHelpers() {
        // int[] is widened element by element, a long[] comes back as the very same instance, and
        // any other object gives null.
        assertArrayEquals(new long[]{1, -2}, Helper.toLongArray(new int[]{1, -2}));
        long[] longs = {5};
        assertSame(longs, Helper.toLongArray(longs));
        assertNull(Helper.toLongArray("text"));
        // listOf(null) yields a one-element list holding null, not an empty list.
        assertEquals(Arrays.asList((Object) null), Helper.listOf(null));
        // enumEntries keeps declaration order and returns a list that rejects changes.
        List entries = Helper.enumEntries(Band.values());
        assertEquals(Arrays.asList(Band.LOW, Band.HIGH), entries);
        assertThrows(UnsupportedOperationException.class, () -> entries.add(Band.LOW));
    }

    @Test
    public void exceptions() {
        IllegalStateException first = new IllegalStateException();
        IllegalArgumentException second = new IllegalArgumentException();
        // second is recorded, while adding first to itself is skipped instead of throwing, which
        // Throwable.addSuppressed would do for self-suppression.
        Helper.addSuppressed(first, second);
        Helper.addSuppressed(first, first);
        assertArrayEquals(new Throwable[]{second}, first.getSuppressed());

        AtomicReference<Object> resumed = new AtomicReference<>();
        OperationException failure = new OperationException();
        // resumeWithException hands the continuation a Result whose value is a kotlin.Failure
        // wrapping the same exception object.
        Helper.resumeWithException(resumed::set, failure);
        assertSame(failure, ((kotlin.Failure) ((Result) resumed.get()).value).exception);
    }

    /**
     * Takes its key from the constructor, so two distinct elements can share a key and the tests
     * can tell which one survives a plus.
     */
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
        // Anonymous subclasses give two distinct key objects.
        ContextKey jobKey = new ContextKey() { };
        ContextKey nameKey = new ContextKey() { };
        Element job = new Element(jobKey);
        Element name = new Element(nameKey);
        // Adding the empty context returns the element itself.
        assertSame(job, Helper.plus(job, EmptyContext.INSTANCE));
        // With matching keys the right-hand operand wins: name replaces the new element holding
        // nameKey.
        assertSame(name, Helper.plus(new Element(nameKey), name));
        // Different keys combine into a Combined set whose elements keep left-to-right order.
        ContextSet both = Helper.plus(job, name);
        assertEquals(Arrays.asList(job, name), ((StdlibFunctions.Combined) both).elements);
        // Adding an element whose key the set already holds returns that set unchanged, keeping
        // the existing job.
        assertSame(both, Helper.plus(new Element(jobKey), both));
        // Removing the element's own key leaves the empty context; removing any other key returns
        // the element itself.
        assertSame(EmptyContext.INSTANCE, Helper.minusKey(job, jobKey));
        assertSame(job, Helper.minusKey(job, nameKey));
    }

    @Test
    public void snapshotAndConnectionEquality() {
        // Equality and hash code cover every constructor field, the boolean included, and a null
        // last field still compares equal.
        Snapshot snapshot = new Snapshot(Arrays.asList(1, 2), true, "cells", null);
        assertEquals(snapshot, new Snapshot(Arrays.asList(1, 2), true, "cells", null));
        assertEquals(snapshot.hashCode(), new Snapshot(Arrays.asList(1, 2), true, "cells", null).hashCode());
        assertNotEquals(snapshot, new Snapshot(Arrays.asList(1, 2), false, "cells", null));
        // Connection types compare by type, so PrimaryConnection and SecondaryConnection differ.
        assertEquals(new PrimaryConnection(), new PrimaryConnection());
        assertEquals(new SecondaryConnection(), new SecondaryConnection());
        assertNotEquals(new PrimaryConnection(), new SecondaryConnection());
        assertEquals(new NoneConnection(0), new NoneConnection(3));
        assertEquals(new NoneConnection(0).hashCode(), new NoneConnection(0).hashCode());
        assertNotEquals(new NoneConnection(3), new NoneConnection(3));
        // toString leaves out the int the connection was built with.
        assertEquals("NoneConnection()", new NoneConnection(0).toString());
    }
}
