/*
 * Holds a single idToken string and converts it to and from a serialized structure with one
 * required element, "idToken". The nested $serializer writes the field as element 0. When reading,
 * it loops over element indices until the decoder reports the end, records in a bitmask which
 * elements arrived, and passes that mask to the two-argument constructor, which rejects input
 * lacking idToken. Companion.serializer() hands out the single $serializer instance, and equals,
 * hashCode and toString go by idToken alone.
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
public final class GoogleSignInRequest {
    public static final Companion Companion = new Companion();

    public final String idToken;

    public GoogleSignInRequest(String idToken) {
        this.idToken = idToken;
    }

    // Used by the serializer; seen is a bitmask of the decoded fields.
    public GoogleSignInRequest(String idToken, int seen) {
        // Bit 0 stands for element 0 (idToken); a mask of 0, meaning the structure ended without
        // that element, fails here with a missing-field exception that names the descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.idToken = idToken;
    }

    @Override
    public final String toString() {
        return "GoogleSignInRequest(idToken=" + this.idToken + ")";
    }

    @Override
    public final int hashCode() {
        return this.idToken.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoogleSignInRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.idToken, ((GoogleSignInRequest) other).idToken);
    }

    public static final class $serializer implements GeneratedSerializer<GoogleSignInRequest> {
        private static final PluginGeneratedSerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The descriptor lists element names in index order with a count of 1, so idToken is
            // index 0, the index deserialize and serialize both rely on.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelneno.shared.network.GoogleSignInRequest", $serializer, 1);
            // false marks idToken as required, which is what the mask check in the two-argument
            // constructor enforces.
            pluginGeneratedSerialDescriptor.addElement("idToken", false);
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
        public GoogleSignInRequest deserialize(Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean reading = true;
            String idToken = null;
            int seen = 0;
            // Reads elements in whatever order the decoder yields them until index -1 says none
            // remain; a repeated idToken simply overwrites the earlier value.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    idToken = input.decodeStringElement(desc, 0);
                    // Assigned rather than OR-ed because bit 0 is the only bit this type uses.
                    seen = 1;
                }
            }
            // Closes the structure opened by beginStructure before the constructor runs its
            // missing-field check, so the whole input is read first.
            input.endStructure(desc);
            return new GoogleSignInRequest(idToken, seen);
        }

        @Override
        public void serialize(Encoder encoder, GoogleSignInRequest value) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // idToken is written on every call, since the element is required and has no default
            // to skip.
            output.encodeStringElement(desc, 0, value.idToken);
            output.endStructure(desc);
        }
    }

    public static final class Companion {
        public final KSerializer<GoogleSignInRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
