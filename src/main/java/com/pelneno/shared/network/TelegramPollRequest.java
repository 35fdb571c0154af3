/*
 * Holds one required string, nonce, and converts it to and from a one-element serialized
 * structure. The $serializer reads elements until the decoder reports the end and marks bit 0 when
 * nonce arrives. It passes that mask to the two-argument constructor, which throws if nonce never
 * arrived, and serialization always writes nonce as element 0. The single-argument constructor
 * builds an instance directly with no check. Companion.serializer() returns the shared
 * $serializer, and equals, hashCode and toString use nonce alone.
 */
package com.pelneno.shared.network;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class TelegramPollRequest {
    public static final Companion Companion = new Companion();

    public final String nonce;

    public TelegramPollRequest(String nonce) {
        this.nonce = nonce;
    }

    // Used by the serializer; seen is a bitmask of the decoded fields.
    public TelegramPollRequest(String nonce, int seen) {
        // With seen = 0, the result of a structure that ended without nonce, 0 & 1 = 0 and the
        // missing-field exception names the descriptor; seen = 1 passes.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.nonce = nonce;
    }

    @Override
    public final String toString() {
        return "TelegramPollRequest(nonce=" + this.nonce + ")";
    }

    @Override
    public final int hashCode() {
        return this.nonce.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TelegramPollRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.nonce, ((TelegramPollRequest) other).nonce);
    }

    public static final class $serializer implements GeneratedSerializer<TelegramPollRequest> {
        private static final PluginGeneratedSerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Count 1 with nonce at index 0, the index used by both deserialize and serialize.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelneno.shared.network.TelegramPollRequest", $serializer, 1);
            // false marks nonce as required, backing the mask check in the two-argument
            // constructor.
            pluginGeneratedSerialDescriptor.addElement("nonce", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public TelegramPollRequest deserialize(Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean reading = true;
            String nonce = null;
            int seen = 0;
            while (reading) {
                // An index of -1 signals that no elements remain and ends the loop.
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        // Any index but 0 lies outside the one-element descriptor and aborts the
                        // decode.
                        throw new UnknownFieldException(index);
                    }
                    nonce = input.decodeStringElement(desc, 0);
                    // A repeated nonce overwrites the previous value, and the single bit is simply
                    // set again.
                    seen = 1;
                }
            }
            // Closes the structure before construction, so the missing-field check sees the final
            // mask.
            input.endStructure(desc);
            return new TelegramPollRequest(nonce, seen);
        }

        @Override
        public void serialize(Encoder encoder, TelegramPollRequest value) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeStringElement(desc, 0, value.nonce);
            output.endStructure(desc);
        }
    }

    public static final class Companion {
        public final KSerializer<TelegramPollRequest> serializer() {
            // Returns the same instance on every call, the one created in $serializer's static
            // initializer.
            return $serializer.INSTANCE;
        }
    }
}
