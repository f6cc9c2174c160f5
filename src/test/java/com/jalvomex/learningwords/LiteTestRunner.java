package com.jalvomex.learningwords;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs tests on the lite variant: the resource apk whose manifest package is
 * com.jalvomex.learningwords.lite, built by the pom.
 */
public class LiteTestRunner extends RobolectricTestRunner {

	public LiteTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected Properties getBuildSystemApiProperties() {
		Properties properties = new Properties();
		try (InputStream in = getClass().getClassLoader()
				.getResourceAsStream("com/android/tools/test_config_lite.properties")) {
			properties.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return properties;
	}
}
