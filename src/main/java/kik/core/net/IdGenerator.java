package kik.core.net;

import java.util.UUID;

/**
 * Makes the ids of messages and stanzas: random UUIDs, unique without coordination between clients.
 */
public class IdGenerator {

    public static UUID makeId() {
        return UUID.randomUUID();
    }
}
