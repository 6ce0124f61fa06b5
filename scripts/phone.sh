#!/usr/bin/env bash
# The start command (see the README): builds, then runs the app under Robolectric with the content
# server stand-in, reading the phone's commands on standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test \
  -Dmdep.outputFile=target/test-classpath.txt </dev/null >&2
repo=$(mvn -B -q help:evaluate -Dexpression=settings.localRepository -DforceStdout </dev/null |
  sed 's/\x1b\[[0-9;]*m//g')
exec java -Drobolectric.usePreinstrumentedJars=false -Dmaven.repo.local="$repo" \
  --add-opens java.base/java.io=ALL-UNNAMED \
  -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=18480 -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=18480 \
  -Djavax.net.ssl.trustStore="$PWD/stubs/content/vendor.p12" -Djavax.net.ssl.trustStorePassword=phoster \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.jalletia.phoster.Phone
