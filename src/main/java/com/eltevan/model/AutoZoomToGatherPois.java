/*
 * Mutable holder for one zoom calculation: a zoom level index, a count of fitted points and a
 * first Poi. Fields are package-private and default to 0 and null until set.
 */
package com.eltevan.model;

import com.syritro.model.Poi;

public class AutoZoomToGatherPois {

	int calculatedZoomLevelIndex;
	int bestFittedPoints;
	Poi firstPoi;
	
	public Poi getFirstPoi() {
		return firstPoi;
	}
	
	public int getCalculatedZoomLevelIndex() {
		return calculatedZoomLevelIndex;
	}
	
	public int getBestFittedPoints() {
		return bestFittedPoints;
	}

	public void setFirstPoi(Poi firstPoi) {
		this.firstPoi = firstPoi;
	}
	
	public void setCalculatedZoomLevelIndex(int calculatedZoomLevelIndex) {
		this.calculatedZoomLevelIndex = calculatedZoomLevelIndex;
	}

	public void setBestFittedPoints(int bestFittedPoints) {
		this.bestFittedPoints = bestFittedPoints;
	}

}
