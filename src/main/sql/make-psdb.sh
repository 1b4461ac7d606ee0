#!/bin/sh
# Remakes src/main/assets/data/psdb from psdb.sql (needs sqlite3).
d=$(dirname "$0"); mkdir -p "$d/../assets/data"; rm -f "$d/../assets/data/psdb"
sqlite3 -bail "$d/../assets/data/psdb" < "$d/psdb.sql"
