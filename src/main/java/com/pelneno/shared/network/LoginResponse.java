/*
 * Pairs a token string with a nested LoginUser and converts both to and from a two-element
 * serialized structure in which each element is required. Deserialization loops over element
 * indices, reads token as a string and user through LoginUser's own serializer, ORs one bit per
 * element into a mask, and hands that mask to the constructor. The constructor throws unless both
 * bits are set. Serialization writes token then user through the same two serializers. The only
 * constructor takes the mask, and Companion.serializer() returns the shared $serializer instance.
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
public final class LoginResponse {
    public static final Companion Companion = new Companion();

    public final String token;

    public final LoginUser user;

    // Used by the serializer; seen is a bitmask of the decoded fields.
    public LoginResponse(int seen, String token, LoginUser user) {
        // 3 is bits 0 and 1 (token and user); for example a structure carrying only token gives
        // seen = 1, 1 & 3 = 1, and construction fails with a missing-field exception.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.token = token;
        this.user = user;
    }

    @Override
    public final String toString() {
        return "LoginResponse(token=" + this.token + ", user=" + this.user + ")";
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes with the usual 31 multiplier over the same fields that
        // equals compares.
        return (this.token.hashCode() * 31) + this.user.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginResponse)) {
            return false;
        }
        LoginResponse loginResponse = (LoginResponse) other;
        return Intrinsics.areEqual(this.token, loginResponse.token) && Intrinsics.areEqual(this.user, loginResponse.user);
    }

    public static final class $serializer implements GeneratedSerializer<LoginResponse> {
        private static final PluginGeneratedSerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Element names are added in index order, so token is index 0 and user index 1, the
            // indices deserialize and serialize rely on.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelneno.shared.network.LoginResponse", $serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("token", false);
            pluginGeneratedSerialDescriptor.addElement("user", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order follows the element indices; user is delegated to LoginUser's serializer,
            // which applies its own required and optional rules inside the nested structure.
            return new KSerializer[]{StringSerializer.INSTANCE, LoginUser.$serializer.INSTANCE};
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
        public LoginResponse deserialize(Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean reading = true;
            LoginUser user = null;
            String token = null;
            int seen = 0;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    token = input.decodeStringElement(desc, 0);
                    seen |= 1;
                } else if (index != 1) {
                    throw new UnknownFieldException(index);
                } else {
                    // The current user value is handed to the decoder as the previous value, so a
                    // repeated user element is decoded with the earlier one at hand.
                    user = (LoginUser) input.decodeSerializableElement(desc, 1, LoginUser.$serializer.INSTANCE, user);
                    seen |= 2;
                }
            }
            // Closes the structure before the mask is checked, so a missing field is reported only
            // after the whole input has been read.
            input.endStructure(desc);
            return new LoginResponse(seen, token, user);
        }

        @Override
        public void serialize(Encoder encoder, LoginResponse value) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeStringElement(desc, 0, value.token);
            output.encodeSerializableElement(desc, 1, LoginUser.$serializer.INSTANCE, value.user);
            output.endStructure(desc);
        }
    }

    public static final class Companion {
        public final KSerializer<LoginResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
