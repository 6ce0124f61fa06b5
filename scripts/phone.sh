#!/usr/bin/env bash
# The start command (see the README): builds, then runs the app under Robolectric with the content
# server stand-in, reading the phone's commands on standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test \
  -Dmdep.outputFile=target/test-classpath.txt </dev/null >&2
setting() {
  mvn -B -q help:evaluate -Dexpression="$1" -DforceStdout </dev/null | sed 's/\x1b\[[0-9;]*m//g'
}
# phone.jvm (pom.xml) holds the content server settings, one word each
exec java -Drobolectric.usePreinstrumentedJars=false -Dmaven.repo.local="$(setting settings.localRepository)" \
  $(setting phone.jvm) \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.jalletia.phoster.Phone
