// Stand-in for Pollfish's description of a completed survey: holds nothing.
package com.pollfish.classes;

public class SurveyInfo {
}
