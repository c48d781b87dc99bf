#!/usr/bin/env bash
# Starts the chat stand-in (prosody.cfg.lua) in the background on localhost:5222 unless one listens there already,
# its data and pid under a new temp dir, with the chat accounts: the listings' member demo, the operators shop01, shop14.
set -euo pipefail
cd "$(dirname "$0")"
up() { (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null; }
up && exit 0
export CHAT_DATA=$(mktemp -d)
for account in "demo demo1234" "shop01 shop01-chat" "shop14 shop14-chat"; do
  prosodyctl --config "$PWD/prosody.cfg.lua" register ${account% *} im.chat-service.example ${account#* } >/dev/null
done
prosody --config "$PWD/prosody.cfg.lua" -F </dev/null >/dev/null 2>&1 &
for i in $(seq 50); do up && exit 0; sleep 0.2; done
echo "the chat server did not start: see $CHAT_DATA/prosody.log" >&2; exit 1
