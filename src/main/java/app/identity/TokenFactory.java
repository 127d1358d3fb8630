/*
 * Builds a Token from the value held by IdentityStore, stamping it with one fresh id, the current
 * time and an Adler-32 checksum of its fields. createToken works under the shared lock and returns
 * null when the stored value is empty, while updateChecksum recomputes the checksum from whatever
 * the token's fields hold at call time.
 */
package app.identity;

import android.content.Context;

import java.util.zip.Adler32;

import ids.IdGenerator;
import text.TextChecks;

public final class TokenFactory {

    public static final Object lock = new Object();

    public static Token cachedToken;

    public static Token createToken(Context context) {
        synchronized (lock) {
            String sn = IdentityStore.get(context).readValue();
            if (!TextChecks.isEmpty(sn)) {
                // Strip a single trailing newline
                if (sn.endsWith("\n")) {
                    sn = sn.substring(0, sn.length() - 1);
                }

                Token token = new Token();

                long now = System.currentTimeMillis();
                String uniqueId = IdGenerator.newId();
                token.primaryId = uniqueId;
                token.secondaryId = uniqueId;
                token.createdAt = now;
                token.extra = "";
                token.value = sn;

                // Must run last, after every field that feeds the checksum has been set.
                updateChecksum(token);

                return token;
            }
        }
        return null;
    }

    public static void updateChecksum(Token token) {
        // Field order is part of the checksum: value, secondaryId, createdAt in decimal, extra,
        // primaryId; for example "ab", "x", 5, "", "x" give the string "abx5x".
        String data = String.format("%s%s%s%s%s",
                token.value,
                token.secondaryId,
                token.createdAt,
                token.extra,
                token.primaryId
        );
        if (!TextChecks.isEmpty(data)) {
            Adler32 cks = new java.util.zip.Adler32();
            cks.reset();
            cks.update(data.getBytes());
            token.checksum = cks.getValue();
        }
    }
}
