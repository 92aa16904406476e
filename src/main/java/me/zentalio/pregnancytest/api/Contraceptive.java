/*
 * One multi-answer option, a single name string, carried inside the serialized quiz data.
 */
package me.zentalio.pregnancytest.api;

import java.io.Serializable;

public class Contraceptive implements Serializable {

    private String contraceptive;

    public String getContraceptive() {
        return contraceptive;
    }
}
