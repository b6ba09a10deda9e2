// Stand-in for AppLovin SDK com.applovin.mediation.MaxAdListener: plain stand-in.
package com.applovin.mediation;

public interface MaxAdListener {
}
