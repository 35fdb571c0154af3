/*
 * Describes a user with id, email and username and converts it to and from a three-element
 * serialized structure. id and username must be present, though username may carry a null value;
 * email may be left out entirely and then reads back as null. The $serializer records arriving
 * elements as bits 0, 1 and 2 of a mask, and the constructor checks bits 0 and 2. On output, email
 * is omitted when null unless the encoder asks for default values, whereas username is always
 * written, even as null. LoginResponse and SiteVerifyResponse both embed this type through its
 * $serializer.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class LoginUser {
    public static final Companion Companion = new Companion();

    public final String id;

    public final String email;

    public final String username;

    // Used by the serializer; seen is a bitmask of the decoded fields, email is optional.
    public LoginUser(int seen, String id, String email, String username) {
        // 5 is bits 0 and 2, so id and username are required and email is not; for example seen =
        // 3 (id and email only) gives 3 & 5 = 1 and throws, while seen = 5 passes with email null.
        if (5 != (seen & 5)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 5, $serializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        // Bit 1 clear means email never arrived, so the field falls back to null whatever value
        // was passed in.
        if ((seen & 2) == 0) {
            this.email = null;
        } else {
            this.email = email;
        }
        this.username = username;
    }

    @Override
    public final String toString() {
        return "LoginUser(id=" + this.id + ", email=" + ((Object) this.email) + ", username=" + ((Object) this.username) + ")";
    }

    @Override
    public final int hashCode() {
        // id is hashed directly while email and username contribute 0 when null, with the 31
        // multiplier applied at each step.
        int idHash = this.id.hashCode() * 31;
        String email = this.email;
        int emailHash = (idHash + (email == null ? 0 : email.hashCode())) * 31;
        String username = this.username;
        return emailHash + (username != null ? username.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginUser)) {
            return false;
        }
        LoginUser loginUser = (LoginUser) other;
        return Intrinsics.areEqual(this.id, loginUser.id) && Intrinsics.areEqual(this.email, loginUser.email) && Intrinsics.areEqual(this.username, loginUser.username);
    }

    public static final class $serializer implements GeneratedSerializer<LoginUser> {
        private static final PluginGeneratedSerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelneno.shared.network.LoginUser", $serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            // true marks email as optional, the one element the constructor's mask check leaves
            // out.
            pluginGeneratedSerialDescriptor.addElement("email", true);
            pluginGeneratedSerialDescriptor.addElement("username", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Index order is id, email, username; the last two go through the nullable wrapper, so
            // a username element holding null still counts as present.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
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
        public LoginUser deserialize(Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean reading = true;
            String id = null;
            String email = null;
            String username = null;
            int seen = 0;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    id = input.decodeStringElement(desc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    // Decoded through the nullable path, so an explicit null is accepted; the
                    // earlier value is passed as the previous value when the key repeats.
                    email = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, email);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        // Any index other than 0 to 2 is outside the descriptor and fails the
                        // whole decode.
                        throw new UnknownFieldException(index);
                    }
                    username = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, username);
                    seen |= 4;
                }
            }
            input.endStructure(desc);
            return new LoginUser(seen, id, email, username);
        }

        @Override
        public void serialize(Encoder encoder, LoginUser value) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeStringElement(desc, 0, value.id);
            // A null email is skipped unless the encoder is set to write defaults, and the
            // optional flag lets a decoder rebuild it as null.
            if (output.shouldEncodeElementDefault(desc, 1) || value.email != null) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.email);
            }
            // username has no optional flag, so it is written on every call, possibly as null.
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.username);
            output.endStructure(desc);
        }
    }

    public static final class Companion {
        public final KSerializer<LoginUser> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
