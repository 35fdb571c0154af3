/*
 * Holds one nullable string, exit, and converts it to and from a one-element serialized structure
 * in which that element is optional. Unlike GoogleSignInRequest and TelegramPollRequest, no field
 * is required: the serializer-side constructor never throws, and an empty structure yields exit =
 * null. Serialization leaves exit out when it is null unless the encoder asks for defaults, so a
 * null value round-trips through an empty structure. Companion.serializer() returns the single
 * $serializer, and equals, hashCode and toString go by exit, treating null as an ordinary value.
 */
package com.pelneno.shared.network;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class OlcRtcSessionRequest {
    public static final Companion Companion = new Companion();

    public final String exit;

    // Used by the serializer; exit is optional and stays null when absent.
    public OlcRtcSessionRequest(String exit, int seen) {
        // No missing-field check here; seen only decides whether the decoded exit is kept or
        // replaced by null, so for seen = 0 the passed value is ignored.
        if ((seen & 1) == 0) {
            this.exit = null;
        } else {
            this.exit = exit;
        }
    }

    public OlcRtcSessionRequest(String exit) {
        this.exit = exit;
    }

    @Override
    public final String toString() {
        return "OlcRtcSessionRequest(exit=" + ((Object) this.exit) + ")";
    }

    @Override
    public final int hashCode() {
        String exit = this.exit;
        // A null exit hashes to 0, and two instances with null exit also compare equal through
        // areEqual.
        if (exit == null) {
            return 0;
        }
        return exit.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OlcRtcSessionRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.exit, ((OlcRtcSessionRequest) other).exit);
    }

    public static final class $serializer implements GeneratedSerializer<OlcRtcSessionRequest> {
        private static final PluginGeneratedSerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelneno.shared.network.OlcRtcSessionRequest", $serializer, 1);
            // true marks exit as optional, which is why the matching constructor performs no mask
            // check.
            pluginGeneratedSerialDescriptor.addElement("exit", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The nullable wrapper lets an explicit null for exit be read as well as a missing
            // element.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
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
        public OlcRtcSessionRequest deserialize(Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean reading = true;
            String exit = null;
            int seen = 0;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // An explicit null decodes to null and still sets bit 0, giving the same
                    // object as an absent element.
                    exit = (String) input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, exit);
                    seen = 1;
                }
            }
            input.endStructure(desc);
            return new OlcRtcSessionRequest(exit, seen);
        }

        @Override
        public void serialize(Encoder encoder, OlcRtcSessionRequest value) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // Written only when non-null or when the encoder writes defaults; for example new
            // OlcRtcSessionRequest(null) serializes with no elements under default settings.
            if (output.shouldEncodeElementDefault(desc, 0) || value.exit != null) {
                output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.exit);
            }
            output.endStructure(desc);
        }
    }

    public static final class Companion {
        public final KSerializer<OlcRtcSessionRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
